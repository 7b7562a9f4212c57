/*
 * Supplies the starting weekday selection used whenever the reminder's days are created or reset,
 * with each day's caption taken from the reminder string resources.
 */
package feature.reminder.viewstate

import feature.reminder.ui.ReminderStrings
import library.core.util.LocalizedString
import org.threeten.bp.DayOfWeek

object WeekSelectionDefaults {
    /**
     * Builds a new list on each call: seven days from Monday to Sunday, all unselected; the view
     * model's index-based toggling relies on this order.
     */
    fun getDefaultDays(): List<DaySelectionModel> = createDefaultDays()

    private fun createDefaultDays() : List<DaySelectionModel> = listOf(
        DaySelectionModel(DayOfWeek.MONDAY, LocalizedString.ResourceString(ReminderStrings.MONDAY), false),
        DaySelectionModel(DayOfWeek.TUESDAY, LocalizedString.ResourceString(ReminderStrings.TUESDAY), false),
        DaySelectionModel(DayOfWeek.WEDNESDAY,LocalizedString.ResourceString(ReminderStrings.WEDNESDAY), false),
        DaySelectionModel(DayOfWeek.THURSDAY,LocalizedString.ResourceString(ReminderStrings.THURSDAY), false),
        DaySelectionModel(DayOfWeek.FRIDAY,LocalizedString.ResourceString(ReminderStrings.FRIDAY), false),
        DaySelectionModel(DayOfWeek.SATURDAY,LocalizedString.ResourceString(ReminderStrings.SATURDAY), false),
        DaySelectionModel(DayOfWeek.SUNDAY,LocalizedString.ResourceString(ReminderStrings.SUNDAY), false)
    )
}
