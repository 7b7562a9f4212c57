// Stand-in for the anderscheow Validator library (io.github.anderscheow.validator, TextInputLayout
// form validation), which no registry serves. Only the members the app calls.
package io.github.anderscheow.validator

import android.content.Context
import io.github.anderscheow.validator.constant.Mode

/**
 * Checks each [Validation]'s text against its rules, shows the first failed rule's message as the
 * TextInputLayout's error (and clears it on success), then reports to the listener: success with
 * the texts in order, or failure with the messages. [Mode.SINGLE] stops at the first failed field.
 */
class Validator private constructor(private val context: Context) {

    interface OnValidateListener {
        fun onValidateSuccess(values: List<String>)
        fun onValidateFailed(errors: List<String>)
    }

    private var mode = Mode.CONTINUOUS
    private var listener: OnValidateListener? = null

    fun setMode(mode: Mode): Validator = apply { this.mode = mode }

    fun setListener(listener: OnValidateListener): Validator = apply { this.listener = listener }

    fun validate(vararg validations: Validation) {
        val values = mutableListOf<String>()
        val errors = mutableListOf<String>()
        for (validation in validations) {
            val text = validation.textInputLayout.editText?.text?.toString().orEmpty()
            val failed = validation.rules.firstOrNull { !it.validate(text) }
            if (failed == null) {
                validation.textInputLayout.error = null
                values += text
            } else {
                val message = context.getString(failed.errorRes)
                validation.textInputLayout.error = message
                errors += message
                if (mode == Mode.SINGLE) break
            }
        }
        if (errors.isEmpty()) listener?.onValidateSuccess(values) else listener?.onValidateFailed(errors)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Validator = Validator(context)
    }
}
