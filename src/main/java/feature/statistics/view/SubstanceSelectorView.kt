/*
 * Compound view that shows the chosen substance as text with a tinted indicator and a remove
 * button, inflated from ButtonTextBinding into this FrameLayout. Callers assign
 * substanceSelectionModel to switch between a placeholder, with the button hidden and secondary
 * text colour, and a named substance, with the button shown and primary colour. Setting
 * indicatorColor retints the indicator. The two click-listener properties attach real click
 * handlers only once they are first assigned, so their empty default lambdas are never installed.
 */
package feature.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.google.android.material.button.MaterialButton
import app.statistics.binding.ButtonTextBinding
import drawable.getTintedDrawable
import feature.statistics.R
import feature.statistics.consumption.SubstanceSelection
import library.core.util.getTextColor

internal class SubstanceSelectorView(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrSet, defStyle) {

    /**
     * Two-argument form used when inflating from XML; it passes defStyle 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrSet = attrs)

    /**
     * Inflating with attachToParent true adds the layout straight into this FrameLayout.
     */
    val binding: ButtonTextBinding = ButtonTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val button: MaterialButton = binding.button

    @ColorRes
    var indicatorColor: Int = 0
        set(value) {
            field = value
            applyIndicatorColor()
        }

    var substanceClickListener: () -> Unit = {}
        set(value) {
            field = value
            // The handler reads the property at click time, so later reassignments take effect.
            binding.textView.setOnClickListener(::onSubstanceClicked)
        }

    var removeClickListener: () -> Unit = {}
        set(value) {
            field = value
            binding.button.setOnClickListener(::onRemoveClicked)
        }

    var substanceSelectionModel: SubstanceSelection = SubstanceSelection.NoSubstance
        set(value) {
            field = value

            applySelectionModel(value)
        }

    init {
        // This runs after the property initializers, so binding exists here, and the view starts
        // in the placeholder state.
        applySelectionModel(substanceSelectionModel)
    }

    private fun onRemoveClicked(view: View) {
        removeClickListener.invoke()
    }

    private fun onSubstanceClicked(view: View) {
        substanceClickListener.invoke()
    }

    private fun showPlaceholder() = with(binding) {
        button.visibility = View.GONE
        // The placeholder leaves any indicator already drawn in place.
        textView.setTextColor(context.getTextColor(android.R.attr.textColorSecondary))
        textView.text = context.getString(R.string.diagram_no_substances_selected)
    }

    private fun applyIndicatorColor() {
        val drawableEnd = getTintedDrawable(context, R.drawable.indicator, indicatorColor)
        // The tinted drawable goes in the left slot of the text view.
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(drawableEnd, null, null, null)
    }

    private fun showSubstanceName(name: String) = with(binding) {
        button.visibility = View.VISIBLE
        textView.text = name
        textView.setTextColor(context.getTextColor(android.R.attr.textColorPrimary))
    }

    private fun applySelectionModel(model: SubstanceSelection) {
        // Since there is no else branch, any other SubstanceSelection subtype leaves the view as
        // it was.
        when {
            model == SubstanceSelection.NoSubstance -> showPlaceholder()
            model is SubstanceSelection.SelectedSubstanceModel -> showSubstanceName(model.name)
        }
    }
}
