/*
 * Reminder that repeats at one time of day on the listed weekdays and is always built as editable.
 */
package library.data.interactor

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

data class CyclicReminderDto(
  override val id: Long,
  override val title: String,
  override val body: String,
  val time: LocalTime,
  val days: List<DayOfWeek>
) : ReminderDto(editable = true)
