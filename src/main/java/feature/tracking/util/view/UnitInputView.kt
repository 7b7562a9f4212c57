/*
 * Hosts an inflated chip form in a FrameLayout. Both the button and the unit field send their
 * clicks to the same optional handler. clearClickListeners detaches both listeners. setUnit writes
 * the unit text only when it differs from the current text.
 */
package feature.tracking.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.AbstractChipFormBinding

class UnitInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding: AbstractChipFormBinding = AbstractChipFormBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    fun clearClickListeners() {
        binding.inputButton.setOnClickListener(null)
        binding.unitInputEdit.setOnClickListener(null)
    }

    fun setClickListeners(handler: (() -> Unit)?) {
        // A null handler still installs listeners, so taps are consumed but do nothing.
        binding.inputButton.setOnClickListener { invokeFirstClick(handler, it) }
        binding.unitInputEdit.setOnClickListener { invokeSecondClick(handler, it) }
    }

    private fun invokeFirstClick(handler: (() -> Unit)?, view: View) {
        handler?.invoke()
    }

    private fun invokeSecondClick(handler: (() -> Unit)?, view: View) {
        handler?.invoke()
    }

    fun setUnit(unitText: CharSequence) {
        // Skips the write when the text is unchanged, and ignores the returned flag.
        binding.unitInputEdit.setTextIfChanged(unitText)
    }
}
