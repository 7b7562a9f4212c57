package feature.reminder.detail

import feature.reminder.viewstate.ReminderViewState
import feature.reminder.viewstate.SingularReminderViewState
import feature.reminder.viewstate.TextFieldViewState
import library.core.util.LocalizedString

/**
 * Everything the reminder editor shows; leaveScreen closes it.
 */
data class EditReminderViewState(
    val title: TextFieldViewState = TextFieldViewState(),
    val body: TextFieldViewState = TextFieldViewState(),
    val deleteAllowed: Boolean = false,
    val reminder: ReminderViewState = SingularReminderViewState(),
    val leaveScreen: Boolean = false,
    val screenTitle: LocalizedString = LocalizedString.EmptyString,
    val showDeleteDialog: Boolean = false
)

/**
 * Requests from the view model to open a picker; the activity shows it and reports the choice back.
 */
sealed class PickerEvent {
    /** [selection] in UTC epoch milliseconds, as the Material date picker takes it. */
    data class ShowDatePicker(val selection: Long) : PickerEvent()
    data class ShowTimePicker(val hour: Int, val minute: Int) : PickerEvent()
}
