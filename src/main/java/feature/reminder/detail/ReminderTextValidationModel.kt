/*
 * Validates a text field against a character limit and an optional required flag, and pairs it
 * with a message chooser and a counter. For example, limit 10 and "abc" gives the counter "3/10".
 */
package feature.reminder.detail

import feature.reminder.viewstate.TextFieldViewModel
import library.core.util.LocalizedString
import feature.reminder.ui.ReminderStrings

open class ReminderTextValidationModel(
    private val charLimit: Int,
    private val required: Boolean = false
) : TextFieldViewModel(
    { text -> (text.isNotBlank() || !required) && text.length <= charLimit },
    { text ->
        when {
            // Order matters here: "" gets the required error, while "  " gets the blank error.
            text.isEmpty() -> LocalizedString.ResourceString(ReminderStrings.ERROR_REQUIRED)
            text.isBlank() -> LocalizedString.ResourceString(ReminderStrings.ERROR_BLANK)
            // This check runs after the blank checks, so an over-long blank text reports the blank
            // error.
            text.length > charLimit -> LocalizedString.ResourceString(ReminderStrings.ERROR_TOO_LONG)
            else -> LocalizedString.EmptyString
        }
    },
    { text -> LocalizedString.raw("${text.length}/$charLimit") }
)
