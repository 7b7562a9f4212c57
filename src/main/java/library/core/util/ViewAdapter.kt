/*
 * Data binding adapters for layout attributes: input error state, chip selection listener, image
 * resource, date and time text, and visibility. BindingAdapters exposes two of them as static Java
 * methods.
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
 * With requireAll false, an unset attribute gets its default of null or false. The error shows
 * only when both flags are true; focusFlag true with inputText false clears it.
 */
@BindingAdapter(
        "textEmptyErrorText",
        "textErrorValidateFlag",
        "textErrorPredicate",
        requireAll = false
)
fun TextInputLayout.errorState(errorText: String?,
                               focusFlag: Boolean,
                               inputText: Boolean) {
    error = if (focusFlag and inputText) errorText else null
}

@BindingAdapter("onCheckedChanged")
fun ChipGroup.onCheckedChanged(
    listener: ChipGroup.OnCheckedChangeListener) {
    setOnCheckedChangeListener(listener)
}

@BindingAdapter("app:srcCompat")
fun setImageViewResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * A missing formatFlags attribute arrives as 0.
 */
@BindingAdapter("formatToDate", "formatFlags", requireAll = false)
fun TextView.setToDate(time: Long, flags: Int) {
    text = DateUtils.formatDateTime(context, time, flags)
}

/**
 * The formatted time is inserted into the core_input_time_template string.
 */
@BindingAdapter("formatToTime")
fun TextView.setToTime(time: Long) {
    text = context.getString(
            R.string.core_input_time_template,
            DateUtils.formatDateTime(
                    context,
                    time,
                    DateUtils.FORMAT_SHOW_TIME))
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
@BindingAdapter("visibleOrGone")
fun View.setVisibilityGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The adapters above under the names the Java binding classes call.
 */
object BindingAdapters {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibilityGone(visible)

    @JvmStatic
    fun setFormattedDate(view: TextView, time: Long, flags: Int) = view.setToDate(time, flags)
}
