package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.threeten.bp.LocalDate

/**
 * Pass id 0 so Room assigns one. creationDate is stored as ISO date text.
 */
@Entity(tableName = "objectives")
@TypeConverters(LocalDateConverter::class)
data class ObjectiveData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "objective_id")
    val id: Long,
    val title: String,
    val creationDate: LocalDate
)
