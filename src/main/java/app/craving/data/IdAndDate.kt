/*
 * Holds an objective id and date matching objective_history's key columns.
 */
package app.craving.data

import androidx.room.ColumnInfo
import org.threeten.bp.LocalDate

data class IdAndDate(
    @ColumnInfo(name = "objectiveId") val id: Long,
    val date: LocalDate
)
