package app.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import feature.statistics.R
import feature.statistics.consumption.SubstancePosition

/**
 * One legend entry of the consumption bars: the substance name after a dot in its slot's colour.
 */
class SubstanceLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.legend_indicator_padding)
    }

    fun setSubstanceName(name: String) {
        text = name
    }

    /**
     * The index is the saved slot, which sets the colour as the bar stack does.
     */
    fun setLegendIndex(index: Int) {
        val indicator = ContextCompat.getDrawable(context, R.drawable.indicator)?.mutate()
        indicator?.setTint(ContextCompat.getColor(context, SubstancePosition.values()[index].colorRes))
        setCompoundDrawablesRelativeWithIntrinsicBounds(indicator, null, null, null)
    }
}
