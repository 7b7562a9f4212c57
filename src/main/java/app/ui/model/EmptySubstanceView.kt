package app.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import feature.statistics.R

/**
 * Shown in place of the substance list while no substance has been recorded.
 */
class EmptySubstanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelSize(R.dimen.substance_name_padding)
        setPadding(padding, padding, padding, padding)
        setText(R.string.statistics_no_used_substances)
    }
}
