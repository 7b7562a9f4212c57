package feature.tracking.util.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import androidx.annotation.CallSuper
import java.text.DecimalFormatSymbols

/*
 * This class manages appending a decimal separator "." or "," depending on the device's locale.
 */
open class DecimalSeparatorTextWatcher(private val editText: EditText) : TextWatcher {
    private val decimalSeparator: Char

    init {
        // initialize input type for number
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Both "." and "," are accepted whatever the locale, and formatDecimal turns either one
        // into the locale separator.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        // The separator is read once at construction, so a later locale change is not picked up.
        decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
    }

    /*
     * Given an amount, applies validation to make sure only 1 point exists. Also, handles allowed comma separators
     */
    private fun formatDecimal(amount: String, decimalSeparator: Char): String {
        val preppedInput = amount.replace(",", ".")
        // With a "." locale, "12," gives "12.", "1,,5" gives "1.5" and "1.2.3" gives "1.23",
        // because the tokens after the first are joined.
        val tokenized = preppedInput.split('.').filterNot { it.isBlank() }
        return when (tokenized.size) {
            0 -> amount // only separators or blanks, left as typed
            // keep everything up to the first separator
            1 -> if (preppedInput.startsWith('.')) decimalSeparator.toString() + tokenized[0]
            else preppedInput.replace('.', decimalSeparator).replaceAfter(decimalSeparator, "")
            2 -> tokenized.joinToString(decimalSeparator.toString())
            else -> {
                tokenized[0] + decimalSeparator + tokenized.subList(1, tokenized.size).joinToString("")
            }
        }
    }

    /*
     * Formats the current text every time it changes on the given editText and set the new input, so that conforms to
     * the expected format
     */
    @CallSuper
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The watcher is removed so that setText does not call onTextChanged again recursively. It
        // is added back afterwards.
        editText.removeTextChangedListener(this)
        formatDecimal(s.toString(), decimalSeparator).apply {
            editText.setText(this)
            // setText resets the cursor, so it is moved to the end of the new text.
            editText.setSelection(length)
        }

        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {}
}
