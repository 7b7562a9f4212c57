/*
 * Closed set of calendar grid cells: weekday headers and day cells.
 */
package calendar.days

import calendar.month.CalendarMonth2
import com.afollestad.date.data.DayOfWeek

sealed class CalendarItem {
    data class WeekHeader(val dayOfWeek: DayOfWeek) : CalendarItem()

    /**
     * date defaults to -1 and isSelected to false. Data class equality compares all four fields.
     */
    data class DayOfMonth(
        val dayOfWeek: DayOfWeek,
        val month: CalendarMonth2,
        val date: Int = -1,
        val isSelected: Boolean = false
    ) : CalendarItem()
}
