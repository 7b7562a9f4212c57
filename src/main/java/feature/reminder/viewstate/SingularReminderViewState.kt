/*
 * State for a one-time reminder: formatted date and time text, labelled with the singular reminder
 * type.
 */
package feature.reminder.viewstate

import feature.reminder.model.ReminderTypeModel
import library.core.util.LocalizedString

data class SingularReminderViewState(
    val date: LocalizedString = LocalizedString.EmptyString,
    override val selectedTime: LocalizedString = LocalizedString.EmptyString,
    override val label: LocalizedString = ReminderTypeModel.SINGULAR.label
) : ReminderViewState()
