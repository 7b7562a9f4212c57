/*
 * Defines a reminder row with a title, a body, a rule type with an optional rule string, and a
 * creation time. Its generated id is the parent key for reminder times.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import library.storage.db.model.ReminderRuleTypeData
import org.threeten.bp.LocalDateTime

@Entity(tableName = "reminder")
data class ReminderData(
		@PrimaryKey(autoGenerate = true)
		@ColumnInfo(name = "reminder_id") val id: Long,
		val title: String,
		val body: String,
		val ruleType: ReminderRuleTypeData,
		val rule: String?,
		val creationDateTime: LocalDateTime,
)
