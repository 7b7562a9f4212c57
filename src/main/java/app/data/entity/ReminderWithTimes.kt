/*
 * Pairs a reminder row with a related time row, matched where reminderId equals reminder_id.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ReminderWithTimes(
		@Embedded
		var reminder: ReminderData,
		@Relation(
				entity = ReminderTimeData::class,
				parentColumn = "reminder_id",
				entityColumn = "reminderId"
		)
		var time: ReminderTimeData
)
