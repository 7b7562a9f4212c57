/*
 * Data binding adapters for tracking screens. The intake caption picks one of two string resources
 * depending on whether the intake matches the schedule, then bolds the intake date and time. Dose
 * values map to labels through two parallel string arrays, and selected values map to labels
 * through a 1-based index. Dropdowns get a plain one-line ArrayAdapter plus an optional click
 * listener.
 */
@file:JvmName("TrackingBindingAdapters")

package feature.tracking.util.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.intake.R

private fun TextView.formatDateText(intakeTimestamp: Long): String {
    val flags = DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE
    return DateUtils.formatDateTime(context, intakeTimestamp, flags)
}

private fun TextView.formatTimeText(intakeTimestamp: Long): String {
    val flags = DateUtils.FORMAT_SHOW_TIME
    return DateUtils.formatDateTime(context, intakeTimestamp, flags)
}

/**
 * Each part must occur in the caption. indexOf returns -1 otherwise, and setSpan rejects that
 * start. Only the first occurrence of each part is bolded.
 */
private fun boldDateAndTime(
    dateCaption: String, dateCaptionPart: String, timeCaptionPart: String
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(dateCaption)
    val dateCaptionPartStart = dateCaption.indexOf(dateCaptionPart)
    val timeCaptionPartStart = dateCaption.indexOf(timeCaptionPart)
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        dateCaptionPartStart,
        dateCaptionPartStart + dateCaptionPart.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        timeCaptionPartStart,
        timeCaptionPartStart + timeCaptionPart.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * The two arrays are read by the same index. If entry i of the dose array parses to exactly value,
 * label i is shown. With no match the text is cleared. An entry that does not parse as a number
 * throws. Passing false to setText suppresses dropdown filtering.
 */
@BindingAdapter("toVulgarFraction")
fun AutoCompleteTextView.setVulgarFraction(value: Double) {
    val selectables = resources
        .getStringArray(R.array.tablet_dose_plain)
    for (index in selectables.indices) {
        if (value == selectables[index].toDouble()) {
            setText(resources.getStringArray(R.array.substitutionSelectorLayout)[index], false)
            return
        }
    }
    setText("", false)
}

/**
 * If the timestamps are equal, the caption shows only the intake date and time. Otherwise it also
 * shows the schedule date and time. Only the intake parts are bolded in either case.
 */
@BindingAdapter("intakeTimestamp", "scheduleTimestamp")
fun TextView.setIntakeCaption(intakeTimestamp: Long, scheduleTimestamp: Long) {
    val intakeDateString = formatDateText(intakeTimestamp)
    val intakeTimeString = formatTimeText(intakeTimestamp)
    val text = if (intakeTimestamp == scheduleTimestamp) {
        context.getString(
            R.string.tracking_intake_date_caption, intakeDateString, intakeTimeString
        )
    } else {
        val scheduleDateString = formatDateText(scheduleTimestamp)
        val scheduleTimeString = formatTimeText(scheduleTimestamp)
        context.getString(
            R.string.tracking_intake_date_caption_deviation,
            intakeDateString,
            intakeTimeString,
            scheduleDateString,
            scheduleTimeString
        )
    }
    this.text = boldDateAndTime(text, intakeDateString, intakeTimeString)
}

/**
 * With requireAll false, the adapter also runs when only one attribute is set, and a missing
 * listener arrives as null.
 */
@BindingAdapter(value = ["dropDownValues", "selectionListener"], requireAll = false)
fun AutoCompleteTextView.setDropDownValues(
    values: Array<String>, listener: AdapterView.OnItemClickListener?
) {
    val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values)
    setAdapter(adapter)
    onItemClickListener = listener
}

/**
 * value is 1-based: 1 selects values[0]. A value of 0, or one above the array size, throws.
 */
@BindingAdapter("selectedValue")
fun AutoCompleteTextView.setSelectedValue(value: Long) {
    val values = resources.getStringArray(R.array.scheduleAddButtonLayout)
    setText(values[value.toInt() - 1], false)
}
