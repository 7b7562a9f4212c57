/*
 * Repeating reminder variant: a time of day plus the weekdays it applies to, besides the shared
 * id, title, body and creation time.
 */
package library.data.entity.reminder

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class CyclicReminderEntity(
    val time: LocalTime,
    val days: List<DayOfWeek>,
    override val id: Long,
    override val title: String,
    override val body: String,
    val createdAt: LocalDateTime
) : ReminderEntity()
