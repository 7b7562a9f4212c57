/*
 * A click-only selector field whose surrounding layout and input field both call the same optional
 * callback, so a tap anywhere on it starts selection. Its text is set from outside and never typed
 * in.
 */
package app.substance.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SearchFieldBindingBase

class DeliverySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding = SearchFieldBindingBase.inflate(LayoutInflater.from(context), this, true)

    fun setClickCallbacks(callback: (() -> Unit)?) {
        binding.inputLayout.setOnClickListener { callback?.invoke() }
        binding.inputField.setOnClickListener { callback?.invoke() }
    }

    fun setSelectorText(selector: CharSequence) {
        binding.inputField.setText(selector)
    }
}
