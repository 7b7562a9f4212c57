/*
 * Stores the weekdays on which an objective repeats. Each row links an objective to one DayOfWeek,
 * and rows are deleted or rekeyed along with their parent objective row.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.threeten.bp.DayOfWeek

/**
 * Room cannot store DayOfWeek by itself, so the repeatWeekday column goes through
 * DayOfWeekConverter.
 */
@TypeConverters(DayOfWeekConverter::class)
@Entity(
		tableName = "objective_events",
		foreignKeys = [
			ForeignKey(
					entity = ObjectiveData::class,
					parentColumns = ["objective_id"],
					childColumns = ["objectiveId"],
					onDelete = ForeignKey.CASCADE,
					onUpdate = ForeignKey.CASCADE
			)
		]
)
data class ObjectiveEventData(
		@ColumnInfo(name = "objective_event_id")
		@PrimaryKey(autoGenerate = true) val id: Long,
		val objectiveId: Long,
		val repeatWeekday: DayOfWeek,
)
