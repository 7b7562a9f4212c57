// Stand-in for the anderscheow Validator library (io.github.anderscheow.validator), which no
// registry serves. Only the members the app calls.
package io.github.anderscheow.validator

import com.google.android.material.textfield.TextInputLayout
import io.github.anderscheow.validator.rules.BaseRule

/** One input field and the rules its text must pass, checked in the order added. */
class Validation(val textInputLayout: TextInputLayout) {

    internal val rules = mutableListOf<BaseRule>()

    fun add(rule: BaseRule): Validation = apply { rules += rule }
}
