// Stand-in for the anderscheow Validator library (io.github.anderscheow.validator), which no
// registry serves.
package io.github.anderscheow.validator.rules

import androidx.annotation.StringRes

/** A check of a field's text; [errorRes] is shown when it fails. */
abstract class BaseRule(@StringRes val errorRes: Int) {
    abstract fun validate(value: String): Boolean
}
