/*
 * Shows an amount text field with the medicine type as a suffix and an error state that the caller
 * drives. Callers store the empty-text message and the validation flag first, then call
 * setValidation, which passes both, together with its own error flag, to the layout's error state.
 * Amount listeners are extra TextWatchers that report the full text on each change.
 */
package feature.tracking.util.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.AbstractTextFieldBinding
import library.core.util.DoubleTextChangedListener
import library.core.util.errorState
import library.core.util.setTextChangedListener
import library.core.util.setTextOnlyIfDifferent

/*
 * Amount input that shows the medicine type as suffix and an error state on validation
 * */
class AmountInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    // we inflate the custom view and bind it to this reference
    val binding = AbstractTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    // save empty validation message
    var textEmptyErrorValue: CharSequence = ""

    //save validation predicate
    var validationPredicateValue: Boolean = false

    /**
     * Forwards the whole current text as a String to the listener on every change; a null listener
     * means changes are ignored.
     */
    private class AmountTextWatcher(private val listener: ((String) -> Unit)?) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            listener?.invoke(text.toString())
        }
    }

    fun addAmountChangeListener(callback: ((String) -> Unit)?) {
        // Each call adds another watcher without removing earlier ones, so calling it twice
        // reports every change twice.
        binding.nameInput.addTextChangedListener(AmountTextWatcher(callback))
    }

    fun updateTextEmptyErrorValue(value: CharSequence) {
        this.textEmptyErrorValue = value
    }

    fun updateValidationPredicateValue(validation: Boolean) {
        this.validationPredicateValue = validation
    }

    fun setAmountString(amount: CharSequence) {
        binding.nameInput.setTextOnlyIfDifferent(amount)
    }

    init {
        // apply number detection
        binding.nameInput.setTextChangedListener(DoubleTextChangedListener(binding.nameInput))
    }

    // show the medicine type
    fun setMedicineType(type: CharSequence) {
        binding.nameLayout.suffixText = type
    }

    fun setValidation(withError: Boolean) {
        // Uses the message and predicate last stored, so calling this before the update methods
        // passes an empty message and false.
        binding.nameLayout.errorState(textEmptyErrorValue.toString(), withError, validationPredicateValue)
    }
}
