/*
 * Binding adapters that let layout XML set statistics views from data: a colour resource as
 * background, a reference time on a relative-time text view, a ConstraintLayout height percent,
 * and subtitles that sum up lists of consumption reasons, triggers or mood reasons. Each adapter
 * stands alone and runs whenever its bound expression changes value. All three subtitle adapters
 * share one scheme: a fixed message for an empty list, otherwise a pluralised count followed by
 * the comma-joined names.
 */
package feature.statistics.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.github.curioustechizen.ago.RelativeTimeTextView
import feature.statistics.R
import library.data.entity.craving.TriggerEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.substance.ConsumptionReasonEntity

@BindingAdapter("backgroundColor")
internal fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    // The resource id is resolved to an actual colour through the view's own context before it is
    // applied.
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

@BindingAdapter("relative_reference_time")
internal fun RelativeTimeTextView.setRelativeReferenceTime(referenceTime: Long) {
    setReferenceTime(referenceTime)
}

@BindingAdapter("layout_constraintHeight_percent")
internal fun View.setConstraintHeightPercent(matchConstraintPercentHeight: Float) {
    (layoutParams as ConstraintLayout.LayoutParams).apply {
        this.matchConstraintPercentHeight = matchConstraintPercentHeight
        // Assigning the params back is what requests a new layout so the changed percent takes
        // effect.
        layoutParams = this
    }
}

@BindingAdapter("statisticReasonSubtitle")
internal fun TextView.setStatisticsReasonSubtitle(reason: List<ConsumptionReasonEntity>) {
    // For example, three reasons A, B and C give the plural form for 3 with "3" filled in, then
    // "A, B, C" from joinToString's default separator.
    text = when (val size = reason.size) {
        0 -> context.getString(R.string.statistics_no_reason)
        else -> {
            // The size serves both to choose the plural form and as its format argument.
            val quantityString = context.resources.getQuantityString(R.plurals.statistics_reasons, size, size)
            context.getString(
                R.string.statistics_reason_subtitle,
                quantityString,
                reason.joinToString { it.name }
            )
        }
    }
}

@BindingAdapter("triggerSubtitle")
internal fun TextView.setTrigerReasonSubtitle(trigger: List<TriggerEntity>) {
    text = when (val size = trigger.size) {
        0 -> context.getString(R.string.statistics_no_trigger)
        else -> {
            val quantityString =
                context.resources.getQuantityString(R.plurals.statistics_reasons, size, size)
            context.getString(
                R.string.statistics_trigger_subtitle,
                quantityString,
                trigger.joinToString { it.name }
            )
        }
    }
}

/**
 * This shares the attribute name with the trigger adapter; data binding tells them apart by the
 * list's element type.
 */
@BindingAdapter("triggerSubtitle")
internal fun TextView.setMoodReasonSubtitle(trigger: List<MoodReasonEntity>) {
    text = when (val size = trigger.size) {
        0 -> context.getString(R.string.statistics_no_trigger)
        else -> {
            val quantityString =
                context.resources.getQuantityString(R.plurals.statistics_reasons, size, size)
            context.getString(
                R.string.statistics_trigger_subtitle,
                quantityString,
                trigger.joinToString { it.name }
            )
        }
    }
}
