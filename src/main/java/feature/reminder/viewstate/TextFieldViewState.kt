package feature.reminder.viewstate

import library.core.util.LocalizedString

/**
 * An immutable snapshot of a text field for rendering; the defaults describe an empty, valid field
 * with no errors or helper text shown.
 */
data class TextFieldViewState(
  val text: String = "",
  val isValid: Boolean = true,
  val showErrors: Boolean = false,
  val errors: LocalizedString = LocalizedString.EmptyString,
  val displayHelper: Boolean = false,
  val helperText: LocalizedString = LocalizedString.EmptyString
)
