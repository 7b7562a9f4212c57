/*
 * One-time reminder variant tied to a single date and time, plus the shared fields and creation
 * time.
 */
package library.data.entity.reminder

import org.threeten.bp.LocalDateTime

data class SingularReminderEntity(
    val dateTime: LocalDateTime,
    override val id: Long,
    override val title: String,
    override val body: String,
    val createdAt: LocalDateTime
) : ReminderEntity()
