/*
 * Form view with an amount field and a unit field, each with its own layout. Amount changes reach
 * an optional listener through one replaceable watcher. The unit field and its layout only forward
 * clicks. clearInputs detaches that watcher before emptying both fields, and it stays detached
 * until setAmountChangedListener is called again.
 */
package app.substance.epoxy

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TextInputFormBaseBinding
import library.core.util.DoubleTextChangedListener
import library.core.util.setTextChangedListener
import library.core.util.setTextOnlyIfDifferent

class SubstanceAmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding = TextInputFormBaseBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the one amount watcher added by this view, so it can be removed before it is replaced
     * or before the fields are cleared.
     */
    var amountInputWatcher: TextWatcher? = null

    init {
        binding.firstInput.setTextChangedListener(DoubleTextChangedListener(binding.firstInput))
    }

    private class AmountTextWatcher(private val listener: ((String) -> Unit)?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing to do
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This runs on every edit with the whole current text, not just the changed part. A
            // null sequence turns into the string "null".
            listener?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // Nothing to do
        }
    }

    fun setAmountChangedListener(listener: ((String) -> Unit)?) {
        // Removing the old watcher first means only one amount listener is ever attached. On the
        // first call the field is null, and TextView ignores it.
        binding.firstInput.removeTextChangedListener(amountInputWatcher) // remove any previously set listeners
        val myListener = AmountTextWatcher(listener)
        binding.firstInput.addTextChangedListener(myListener)
        amountInputWatcher = myListener
    }

    fun setButtonCallbacks(callback: (() -> Unit)?) {
        binding.secondLayout.setOnClickListener { callback?.invoke() }
        binding.secondInput.setOnClickListener { callback?.invoke() }
    }

    fun clearInputs() {
        // The watcher is removed before the text is cleared, so clearing does not report an empty
        // amount to the listener.
        binding.firstInput.removeTextChangedListener(amountInputWatcher) // remove any previously set listeners
        binding.firstInput.setText(null)
        binding.secondInput.setText(null)
    }

    fun setAmountString(amount: CharSequence) {
        binding.firstInput.setTextOnlyIfDifferent(amount)
    }

    fun setUnitString(unit: CharSequence) {
        binding.secondInput.setTextOnlyIfDifferent(unit)
    }
}
