/*
 * A row in a list of selectors that reports its list position to callers. Clicks on the input
 * field and on the remove button pass the current index to their listeners. setShowDeleted shows
 * or hides the remove button.
 */
package app.substance.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ReasonFormBinding
import com.jakewharton.rxbinding3.view.visibility

class SubstanceSelectorView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding = ReasonFormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Index that can be assigned to keep track of position in list,
     * passed out via listeners.
     */
    var index: Int = -1

    fun setOnRemoveListener(listener: ((Int) -> Unit)?) {
        binding.button.setOnClickListener {
            // The index is read when the click happens, not when the listener is set, so an index
            // changed later is still reported correctly.
            listener?.invoke(index)
        }
    }

    fun setOnSelectorListener(listener: ((Int) -> Unit)?) {
        binding.inputEditText.setOnClickListener {
            listener?.invoke(index)
        }
    }

    fun setSelectorText(sequence: CharSequence?) {
        binding.inputEditText.setText(sequence)
    }

    fun setShowDeleted(show: Boolean) {
        // The RxBinding consumer sets VISIBLE for true and GONE for false, so a false value hides
        // the button and takes it out of the layout.
        binding.button.visibility(View.GONE).accept(show)
    }
}
