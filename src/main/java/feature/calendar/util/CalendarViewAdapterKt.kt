/*
 * Data-binding adapters that turn raw values into TextView text and adjust a view's
 * ConstraintLayout sizing. The three subtitle adapters share one scheme: an empty list shows the
 * no-trigger string, otherwise a plural count plus the comma-joined item names are fed into one
 * format string.
 */
@file:JvmName("CalendarViewAdapterKt")

package feature.calendar.util

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import feature.calendar.R
import library.data.entity.craving.TriggerEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.substance.ConsumptionReasonEntity

@BindingAdapter("amountWithUnit", "time")
fun TextView.bindAmountWithUnitAndTime(amountWithUnit: String, time: Long) {
    // Times less than a week away are shown relative at day resolution and older ones as an
    // absolute date, each prefixed by the amount and a dash.
    text = amountWithUnit + " - " + DateUtils.getRelativeDateTimeString(
        context, time, DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0
    )
}

@BindingAdapter("timeOfDay")
fun TextView.setTimeOfDay(time: Long) {
    // FORMAT_SHOW_TIME alone yields only the clock time, with no date.
    text = DateUtils.formatDateTime(
        context, time, DateUtils.FORMAT_SHOW_TIME
    )
}

@BindingAdapter("triggerSubtitle")
fun TextView.setTrigerReasonSubtitle(trigger: List<TriggerEntity>) {
    val numberOfTrigger = trigger.size
    text = if (numberOfTrigger == 0) {
        context.getString(R.string.no_trigger)
    } else {
        val quantity = context.resources.getQuantityString(
            R.plurals.number_of_trigger,
            numberOfTrigger,
            numberOfTrigger
        )
        // joinToString uses ", " by default, so names A and B become "A, B" next to the plural
        // text chosen for 2.
        context.getString(R.string.trigger_subtitle, quantity, trigger.joinToString { it.name })
    }
}

@BindingAdapter("triggerSubtitle")
fun TextView.setMoodReasonSubtitle(trigger: List<MoodReasonEntity>) {
    val numberOfTrigger = trigger.size
    text = if (numberOfTrigger == 0) {
        context.getString(R.string.no_trigger)
    } else {
        val quantity = context.resources.getQuantityString(
            R.plurals.number_of_trigger,
            numberOfTrigger,
            numberOfTrigger
        )
        context.getString(R.string.trigger_subtitle, quantity, trigger.joinToString { it.name })
    }
}

@BindingAdapter("consumptionReasonSubtitle")
fun TextView.setConsmptionReasonSubtitle(reason: List<ConsumptionReasonEntity>) {
    val numberOfTrigger = reason.size
    text = if (numberOfTrigger == 0) {
        context.getString(R.string.no_trigger)
    } else {
        val quantity = context.resources.getQuantityString(
            R.plurals.number_of_trigger,
            numberOfTrigger,
            numberOfTrigger
        )
        context.getString(R.string.trigger_subtitle, quantity, reason.joinToString { it.name })
    }
}

@BindingAdapter("layout_constraintHeight_percent")
fun View.setLayoutConstraintHeightPercent(matchConstraintPercentHeight: Float) {
    (layoutParams as ConstraintLayout.LayoutParams).apply {
        this.matchConstraintPercentHeight = matchConstraintPercentHeight
    }.also {
        // Reassigning layoutParams requests a new layout, so the changed percent takes effect.
        layoutParams = it
    }
}
