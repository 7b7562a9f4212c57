/*
 * Data binding adapters for calendar views: they pair an amount with a relative timestamp, show a
 * clock time, set a view's percent height inside a ConstraintLayout, and build a subtitle that
 * counts and names mood reasons or triggers. Each is a stateless extension that binding code calls
 * with the bound attribute values.
 */
package feature.calendar.util

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import feature.calendar.CalendarPlurals
import feature.calendar.CalendarStrings
import library.data.entity.craving.TriggerEntity
import library.data.entity.mood.MoodReasonEntity

@BindingAdapter("amountWithUnit", "time")
fun TextView.setAmountAndTime(amountWithUnit: String, time: Long) {

    // Day resolution with a one-week transition: times within the past week read relative to
    // today, older ones as a date, each followed by the clock time.
    val relativeTimeString = DateUtils.getRelativeDateTimeString(
        context, time,
        DateUtils.DAY_IN_MILLIS,
        DateUtils.WEEK_IN_MILLIS,
        0
    )

    text = "$amountWithUnit - $relativeTimeString"
}

@BindingAdapter("timeOfDay")
fun TextView.setRelativeTimeReference(time: Long) {
    text = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
}

@BindingAdapter("layout_constraintHeight_percent")
fun View.setHeightPercentFromViewModel(matchConstraintPercentHeight: Float) {
    // The view must sit directly in a ConstraintLayout, or this cast throws.
    val params = layoutParams as ConstraintLayout.LayoutParams

    params.matchConstraintPercentHeight = matchConstraintPercentHeight

    // Reassigning layoutParams requests a new layout so the percent takes effect.
    layoutParams = params
}

@BindingAdapter("triggerSubtitle")
fun TextView.setMoodReasonSubtitle(trigger: List<MoodReasonEntity>) {

    // For two reasons named Work and Stress, the subtitle is the count's plural string followed by
    // "Work, Stress".
    text = when (trigger.size) {
        0 -> context.getString(CalendarStrings.noReasons)
        else -> {
            val triggerNumber = trigger.size
            context.getString(
                CalendarStrings.reasonsFormat,
                context.resources.getQuantityString(CalendarPlurals.reasonCount, triggerNumber, triggerNumber),
                trigger.joinToString { it.name }
            )
        }
    }
}

/**
 * Same subtitle as above, built from trigger names.
 */
@BindingAdapter("triggerSubtitle")
fun TextView.setTrigerReasonSubtitle(trigger: List<TriggerEntity>) {

    text = when (trigger.size) {
        0 -> context.getString(CalendarStrings.noReasons)
        else -> {
            val triggerNumber = trigger.size
            context.getString(
                CalendarStrings.reasonsFormat,
                context.resources.getQuantityString(CalendarPlurals.reasonCount, triggerNumber, triggerNumber),
                trigger.joinToString { it.name }
            )
        }
    }
}
