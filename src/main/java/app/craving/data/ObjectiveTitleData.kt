/*
 * Objective id and title, matched to objectives columns for partial updates.
 */
package app.craving.data

import androidx.room.ColumnInfo

data class ObjectiveTitleData(
    @ColumnInfo(name = "objective_id") val id: Long,
    val title: String
)
