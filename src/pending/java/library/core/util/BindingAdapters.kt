/*
 * Data-binding adapters that let layout XML set a text field's error, a chip group's listener, an
 * image resource, formatted date or time text, and view visibility.
 */
package library.core.util

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import library.core.R

/**
 * With requireAll false, an unset attribute arrives as null or false. The message therefore shows
 * only when both flags are true, and otherwise the error is cleared.
 */
@BindingAdapter("textEmptyErrorText", "textErrorValidateFlag", "textErrorPredicate", requireAll = false)
fun TextInputLayout.errorState(url: String?, validateFlag: Boolean, predicate: Boolean) {
    error = if (validateFlag && predicate) url else null
}

@BindingAdapter("onCheckedChanged")
fun ChipGroup.onCheckedChanged(
    listener: ChipGroup.OnCheckedChangeListener
) {
    setOnCheckedChangeListener(listener)
}

@BindingAdapter("app:srcCompat")
fun setSrcCompat(imageView: ImageView, res: Int) {
    imageView.setImageResource(res)
}

@BindingAdapter("formatToDate", "formatFlags", requireAll = false)
fun TextView.setToDate(timeInMilis: Long, formatFlags: Int) {
    val str = DateUtils.formatDateTime(context, timeInMilis, formatFlags)
    text = str
}

@BindingAdapter("formatToTime")
fun TextView.setToTime(timeInMilis: Long) {
    val timeString = DateUtils.formatDateTime(context, timeInMilis, DateUtils.FORMAT_SHOW_TIME)
    text = context.getString(R.string.time_x_oclock, timeString)
}

@BindingAdapter("visibleOrGone")
fun View.setVisibilityGone(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
