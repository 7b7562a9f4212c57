package feature.tracking.util.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.AbstractTwoFieldFormBinding
import app.intake.StringIds

/**
 * An amount field with a clickable unit field. A combined error is shown on the unit layout only
 * when both the amount and the unit have errors.
 */
class AmountUnitInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    // we inflate the custom view and bind it to this reference
    val binding = AbstractTwoFieldFormBinding.inflate(LayoutInflater.from(context), this, true)

    /*
    optional text tracker, only needed by amount input, and initialized base on that behavior, accessing it before might
    lead to a crash though no need for null check, since sensitive code. It is also important to release it on detach
    event notification.
     */
    lateinit var textWatcher: TextWatcher

    private var amountHasError: Boolean = false
    private var unitHasError: Boolean = false

    init {
        // apply number detection for the amount input
        binding.firstInput.addTextChangedListener(DecimalSeparatorTextWatcher(binding.firstInput))
    }

    /**
     * This clears the click listeners and error flags. The DecimalSeparatorTextWatcher added in
     * init stays attached, and an error already shown is not cleared.
     */
    fun detachListeners() {

        // accessing textWatcher before it is initialized throws an UninitializedPropertyAccessException
        binding.firstInput.removeTextChangedListener(textWatcher)

        binding.secondLayout.setOnClickListener(null)
        binding.secondInput.setOnClickListener(null)

        amountHasError = false
        unitHasError = false
    }

    private class AmountInputTextWatcher(private val listener: ((String) -> Unit)?) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            listener?.invoke(text.toString())
        }
    }

    fun addAmountTextListener(callback: ((String) -> Unit)?) {
        // Each call replaces textWatcher. A watcher from an earlier call stays attached, and
        // detachListeners can no longer remove it.
        textWatcher = AmountInputTextWatcher(callback).also {
            binding.firstInput.addTextChangedListener(it)
        }
    }

    /*
     * Set the same click listener for the second layout and the second input
     */
    fun setClickListeners(callback: (() -> Unit)?) {
        // The layout and the input run the same callback, so a tap on either one behaves the same
        // way.
        binding.secondLayout.setOnClickListener { onAmountClicked(callback, it) }
        binding.secondInput.setOnClickListener { onUnitClicked(callback, it) }
    }

    private fun onAmountClicked(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
    }

    private fun onUnitClicked(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
    }

    /**
     * The shown error is not refreshed here. The new flag only takes effect on the next
     * updateAmountError call.
     */
    fun setUnitHasError(error: Boolean) {
        unitHasError = error
    }

    fun updateAmountError(error: Boolean) {
        amountHasError = error
        // The error is shown only when both flags are true, so fixing either one clears it.
        if (amountHasError && unitHasError) {
            binding.secondLayout.error = context.getString(StringIds.amountUnitError)
        } else {
            binding.secondLayout.error = null
        }
    }

    fun setAmount(amountText: CharSequence) {
        binding.firstInput.setTextIfChanged(amountText)
    }

    fun setUnit(unitText: CharSequence) {
        binding.secondInput.setTextIfChanged(unitText)
    }
}
