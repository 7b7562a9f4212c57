/*
 * A padded text row that shows a substance name and hands the shown name to a listener when
 * tapped.
 */
package app.ui.model

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import feature.statistics.R

/**
 * One row of the substance list: the name, and a tap reports it.
 */
class SubstanceNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.substance_name_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun setSubstanceName(name: CharSequence) {
        text = name
    }

    fun setOnNameClickedListener(listener: ((String) -> Unit)?) {
        // The name is read at tap time, so the listener receives whatever a later setSubstanceName
        // set; a null listener clears the click handler.
        setOnClickListener(listener?.let { { _ -> it(text.toString()) } })
    }
}
