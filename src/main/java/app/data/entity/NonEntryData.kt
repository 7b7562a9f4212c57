/*
 * Defines non_entries with one row per date, stored as ISO text; inserting the same date again
 * conflicts on the primary key.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.threeten.bp.LocalDate

@Entity(tableName = "non_entries")
@TypeConverters(LocalDateTimeConverter::class, LocalDateConverter::class)
data class NonEntryData(
    @PrimaryKey(autoGenerate = false)
    val date: LocalDate,
    val nonConsumption: Boolean = false,
    val nonCraving: Boolean = false
)
