// Stand-in for the anderscheow Validator library (io.github.anderscheow.validator), which no
// registry serves.
package io.github.anderscheow.validator.rules.common

import androidx.annotation.StringRes
import io.github.anderscheow.validator.rules.BaseRule

/** Passes any text that is not empty. */
class NotEmptyRule(@StringRes errorRes: Int) : BaseRule(errorRes) {
    override fun validate(value: String): Boolean = value.isNotEmpty()
}
