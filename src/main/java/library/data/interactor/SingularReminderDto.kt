/*
 * Carries one reminder's id, title, body and date-time, built on ReminderDto with true.
 */
package library.data.interactor

import org.threeten.bp.LocalDateTime

data class SingularReminderDto(
    override val id: Long,
    override val title: String,
    override val body: String,
    val dateTime: LocalDateTime
) : ReminderDto(true)
