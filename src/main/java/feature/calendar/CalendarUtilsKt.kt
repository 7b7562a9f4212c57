package feature.calendar

import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields

/**
 * Return a valid sequence of [DayOfWeek].
 *
 * The days are ordered starting with the first day of the week of the
 * default locale.
 */
fun getDaysOfWeek(): Array<DayOfWeek> {
    // In a locale whose week starts on Sunday (ordinal 6), the result is the slice [6..6] followed
    // by [0 until 6], that is SUNDAY, MONDAY … SATURDAY.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    return if (firstDayOfWeek != DayOfWeek.MONDAY) {
        daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex) +
                daysOfWeek.sliceArray(DayOfWeek.MONDAY.ordinal until firstDayOfWeek.ordinal)
    } else {
        daysOfWeek
    }
}

/**
 * Convenience method for retrieving and formatting a localized month string
 * @return Full month name
 */
fun Month.getMonthDisplayName(): String {
    // FULL_STANDALONE gives the form used when the month stands alone, such as in a header.
    return this.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
}
