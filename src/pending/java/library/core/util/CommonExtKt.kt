/*
 * String, number, theme and LiveData helpers. They abbreviate a string around an offset, read
 * theme colours, convert between doubles and German-formatted number text, and update or emit
 * LiveData values.
 */
package library.core.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.lifecycle.MutableLiveData
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

/**
 * The result never exceeds maxWidth. Example with marker "..." and maxWidth 10 on
 * "abcdefghijklmno": offset 0 gives "abcdefg..."; offset 6 gives "...ghij..."; offset 12 is pulled
 * back to 8 so the tail fits, giving "...ijklmno".
 */
fun String.abbreviate(abbrevMarker: String, offset: Int, maxWidth: Int): String {
    val oneAbbrsWidth = abbrevMarker.length
    val minAbbreviationWidth = oneAbbrsWidth + 1
    val minAbbreviationWidthWithOffset = oneAbbrsWidth + minAbbreviationWidth
    // An empty marker returns the string unchanged, even when it is longer than maxWidth.
    if (isEmpty() || abbrevMarker.isEmpty()) {
        return this
    } else if (maxWidth < minAbbreviationWidth) {
        throw IllegalArgumentException(String.format("Minimum abbreviation width is %d", minAbbreviationWidth))
    } else if (length <= maxWidth) {
        return this
    } else {
        var actualOffset = offset
        if (offset > length) {
            actualOffset = length
        }
        if (length - offset < maxWidth - oneAbbrsWidth) {
            actualOffset = length - (maxWidth - oneAbbrsWidth)
        }
        if (actualOffset <= minAbbreviationWidth) {
            return substring(0, maxWidth - oneAbbrsWidth) + abbrevMarker
        } else if (maxWidth < minAbbreviationWidthWithOffset) {
            throw IllegalArgumentException(String.format("Minimum abbreviation width with offset is %d", minAbbreviationWidthWithOffset))
        } else {
            return if (actualOffset + maxWidth - oneAbbrsWidth < length) {
                abbrevMarker + substring(actualOffset).abbreviate(abbrevMarker, 0, maxWidth - oneAbbrsWidth)
            } else {
                abbrevMarker + substring(length - (maxWidth - oneAbbrsWidth))
            }

        }

    }
}

fun Context.getTextColor(colorId: Int): Int {
    val typedArray = this.theme.obtainStyledAttributes(intArrayOf(colorId))
    val textColor = typedArray.getColor(0, 0)
    // The TypedArray must be recycled before returning; an unresolved colour reads as 0.
    typedArray.recycle()
    return textColor
}

fun String.parseWithLocale(): Double? {
    return try {
        // German conventions make the comma the decimal separator, so "3,5" parses to 3.5;
        // unparseable text gives null.
        val numberFormatter = NumberFormat.getInstance(Locale.GERMAN)
        numberFormatter.parse(this).toDouble()
    } catch (e: ParseException) {
        null
    }
}

fun Double.formatWithLocale(): String {
    return try {
        val numberFormatter = NumberFormat.getInstance(Locale.GERMAN)
        // At most two fraction digits and no grouping, so 1234.5 becomes "1234,5" and 2.0 becomes
        // "2".
        numberFormatter.minimumFractionDigits = 0
        numberFormatter.maximumFractionDigits = 2
        numberFormatter.isGroupingUsed = false
        numberFormatter.format(this)
    } catch (e: ParseException) {
        ""
    }
}

fun <Y : Any?> MutableLiveData<Y>.setValueIfNotNull(method: (Y) -> Y) {
    // When the current value is null, nothing changes and the lambda is not called.
    this.value?.let {
        this.value = method(it)
    }
}

/**
 * Helper function to return the ?attr
 *
 * @param attr attribute id
 * @return resolved attribute color
 */
fun Context.themeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun <T> MutableLiveData<Event<T>>.triggerEvent(content: T) {
    // Each call wraps the content in a new Event instance.
    value = Event(content)
}
