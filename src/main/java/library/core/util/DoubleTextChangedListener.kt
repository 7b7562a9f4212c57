package library.core.util

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import androidx.annotation.CallSuper
import java.text.DecimalFormatSymbols

/**
 * Will force use . as separator on keyboard but converts internally to the localized version
 * If localized char is . but comma entered it converts it internally to .
 * Comma is just an extra entry for the dot here
 */
open class DoubleTextChangedListener(private val et: EditText) : TextWatcher {
    private val separator: Char

    init {
        et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Both separators are accepted from the keyboard. The localized separator is read once,
        // from the default locale, when the listener is created.
        et.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        separator = DecimalFormatSymbols.getInstance().decimalSeparator
    }

    /**
     * - Takes string with no separators and formats with the given separator
     * - Handles multiple separators on the user input
     * @param s: string to be converted
     * @param separator: decimal separator e.g. comma or dot
     *
     * e.g.: ("24434.3232", '.') -> "24434.3232" and ("24434.3232", ',') -> "24434,3232"
     */
    private fun toLocalizedDecimal(s: String, separator: Char): String {
        val convertedCommaToDotString = s.replace(",", ".")
        // Blank pieces are dropped, so "1,,5" splits into ["1", "5"].
        val split = convertedCommaToDotString.split('.').filter { it.isNotBlank() }
        return when (split.size) {
            0 -> s // user just pressed the comma or dot but maybe a number is coming
            // One number with a trailing separator, e.g. "12." becomes "12," when the separator is
            // a comma.
            1 -> if (convertedCommaToDotString.startsWith('.')) separator.toString() + split[0]
            else convertedCommaToDotString.replace('.', separator).replaceAfterLast(separator, "")// covers case only of dot/comma was pressed
            // For example, "1.2" becomes "1,2".
            2 -> split.joinToString(separator.toString()) // combine multiple separators with a single localized separator
            else -> split[0] + separator + split.subList(1, split.size).joinToString("") // combine multiple separators with a single localized separator
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // implementation not needed here
    }

    /**
     * Overrides must call super, or the normalization stops.
     */
    @CallSuper
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while rewriting, so setText does not re-enter onTextChanged. The cursor then
        // moves to the end of the replaced text.
        et.removeTextChangedListener(this)
        val localized = toLocalizedDecimal(s.toString(), separator)
        et.setText(localized)
        et.setSelection(localized.length)
        et.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        // implementation not needed here
    }
}
