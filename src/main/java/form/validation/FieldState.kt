/*
 * Form field state that is in error only when an error resource is set (not -1) and the text is
 * non-empty.
 */
package form.validation

import androidx.annotation.StringRes

interface FieldState {
    val text: String
    @get:StringRes
    val errorMessageRes: Int

    val hasErrorMessage: Boolean
        get() = this.errorMessageRes != -1

    val hasText: Boolean
        get() = this.text.isNotEmpty()

    val isErrorState: Boolean
        get() = this.hasErrorMessage && this.hasText
}
