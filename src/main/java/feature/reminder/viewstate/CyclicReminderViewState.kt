/*
 * Holds what a repeating reminder screen shows: the chosen time, each day's caption with its
 * selected flag, and whether the no-day error is displayed.
 */
package feature.reminder.viewstate

import feature.reminder.model.ReminderTypeModel
import feature.reminder.ui.ReminderStrings
import library.core.util.LocalizedString

data class CyclicReminderViewState(
    override val selectedTime: LocalizedString = LocalizedString.EmptyString,
    override val label: LocalizedString = ReminderTypeModel.CYCLIC.label,
    val availableDays: List<Pair<LocalizedString, Boolean>> = emptyList(),
    val displayError: Boolean = false,
    val error: LocalizedString = LocalizedString.ResourceString(ReminderStrings.ERROR_NO_DAY_SELECTED)
) : ReminderViewState()
