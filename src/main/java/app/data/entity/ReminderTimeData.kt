/*
 * Holds one time of day for a reminder. A reminder may own several such rows, each pointing back
 * through reminderId, and they are removed or rekeyed together with the reminder row.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import org.threeten.bp.LocalTime

@Entity(
		tableName = "reminder_time",
		foreignKeys = [
			ForeignKey(
					entity = ReminderData::class,
					parentColumns = ["reminder_id"],
					childColumns = ["reminderId"],
					onDelete = ForeignKey.CASCADE,
					onUpdate = ForeignKey.CASCADE
			)
		]
)
data class ReminderTimeData(
		@PrimaryKey(autoGenerate = true)
		@ColumnInfo(name = "reminder_time_id") val id: Long,
		val reminderId: Long,
		val time: LocalTime,
)
