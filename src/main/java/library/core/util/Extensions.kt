/*
 * Extension helpers for strings, dates, themes, numbers, text views and LiveData. abbreviate
 * shortens a string around an offset, with a marker at either end. parseWithLocale and
 * formatWithLocale convert between Double and German-locale text with a comma decimal.
 * setTextOnlyIfDifferent relies on the private isTextDifferent to skip TextView updates that would
 * not change anything. The date helpers read the system clock and default zone, and the LiveData
 * helpers write value, so they must run on the main thread.
 */
package library.core.util

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.lifecycle.MutableLiveData

import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * Returns the string unchanged when it or the marker is empty, or when it already fits; otherwise
 * the result is at most maxWidth chars. With marker "...", "abcdefghijklmno".abbreviate("...", 5,
 * 10) keeps offset 5, recurses on "fghijklmno" with width 7 to get "fghi...", and returns
 * "...fghi...".
 */
fun String.abbreviate(abbrevMarker: String, offsetValue: Int, maxWidth: Int): String {
    var offset = offsetValue
    if (this.isEmpty() || abbrevMarker.isEmpty()) {
        return this
    }
    val abbrevMarkerLength = abbrevMarker.length
    val minAbbrevWidth = abbrevMarkerLength + 1
    val minAbbrevWidthOffset = abbrevMarkerLength + abbrevMarkerLength + 1

    if (maxWidth < minAbbrevWidth) {
        throw IllegalArgumentException(String.format("Minimum abbreviation width is %d", minAbbrevWidth))
    }
    if (this.length <= maxWidth) {
        return this
    }
    if (offset > this.length) {
        offset = this.length
    }
    // When too little text follows the offset, the offset moves back so the tail fills the width:
    // length 15, offset 12 and width 10 give offset 8 and "...ijklmno".
    if (this.length - offset < maxWidth - abbrevMarkerLength) {
        offset = this.length - (maxWidth - abbrevMarkerLength)
    }
    // An offset this small is not worth a leading marker, so only the end is cut.
    if (offset <= minAbbrevWidth) {
        return this.substring(0, maxWidth - abbrevMarkerLength) + abbrevMarker
    }
    if (maxWidth < minAbbrevWidthOffset) {
        throw IllegalArgumentException(String.format("Minimum abbreviation width with offset is %d", minAbbrevWidthOffset))
    }
    return if (offset + maxWidth - abbrevMarkerLength < this.length) {
        abbrevMarker + this.substring(offset).abbreviate(abbrevMarker, 0, maxWidth - abbrevMarkerLength)
    } else {
        abbrevMarker + this.substring(this.length - (maxWidth - abbrevMarkerLength))
    }
}

/**
 * A null date yields the current date and time.
 */
fun LocalDate?.atTimeNow(): LocalDateTime {
    return if (this != null) {
        this.atTime(LocalTime.now())
    } else {
        LocalDateTime.now()
    }
}

fun Long.convertToLocalDateTime() =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

/**
 * Returns 0 when the attribute does not resolve to a colour; the array is recycled only after the
 * colour is read.
 */
fun Context.getTextColor(attrId: Int): Int {
    val typedArray = this.theme.obtainStyledAttributes(intArrayOf(attrId))
    val textColor = typedArray.getColor(0, 0)
    typedArray.recycle()
    return textColor
}

/**
 * Cheap checks come first: same reference, one side null, different lengths. Spanned text is
 * compared with equals instead of the char loop.
 */
private fun isTextDifferent(str1: CharSequence?, str2: CharSequence?): Boolean {
    if (str1 === str2) return false
    if (str1 == null || str2 == null) return true
    val length = str1.length
    if (length != str2.length) return true
    if (str1 is Spanned) {
        return str1 != str2
    }
    // do a diff.
    if (length > 0) {
        var i = 0
        do {
            if (str1[i] != str2[i]) return true
            i += 1
        } while (i < length)
    }
    return false
}

/**
 * Reads German notation, so "1.234,5" becomes 1234.5; text that does not parse gives 0.0.
 */
fun String.parseWithLocale(): Double {
    return try {
        NumberFormat.getInstance(Locale.GERMAN).parse(this)?.toDouble() ?: 0.0
    } catch (e: ParseException) {
        0.0
    }
}

/**
 * Returns whether the text was replaced; skipping an equal value avoids firing text listeners when
 * nothing changed.
 */
fun TextView.setTextOnlyIfDifferent(text: CharSequence?): Boolean {
    if (isTextDifferent(text, this.text)) {
        this.text = text
        return true
    }
    return false
}

/**
 * Does nothing while the value is null; otherwise the result of method replaces it.
 */
inline fun <Y> MutableLiveData<Y>.setValueIfNotNull(method: (v: Y) -> Y) {
    value?.let {
        value = method.invoke(it)
    }
}

fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrRes, value, true)
    return value.data
}

/**
 * Each call sets a new Event object, so the same eventType posted twice still counts as a new
 * value.
 */
fun <T> MutableLiveData<Event<T>>.triggerEvent(eventType: T) {
    this.value = Event(eventType)
}

/**
 * Formats with a comma decimal and no grouping.
 */
fun Double.parseWithLocale(): String {
    return try {
        val format = NumberFormat.getInstance(Locale.GERMAN)
        format.isGroupingUsed = false
        format.format(this)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Comma decimal, no grouping, at most two fraction digits: 1234.567 gives "1234,57".
 */
fun Double.formatWithLocale(): String {
    val format = NumberFormat.getInstance(Locale.GERMAN)
    // A minimum of 0 drops trailing zeros, so 2.0 gives "2".
    format.minimumFractionDigits = 0
    format.maximumFractionDigits = 2
    format.isGroupingUsed = false
    return format.format(this)
}
