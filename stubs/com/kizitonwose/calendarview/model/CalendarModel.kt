// Stand-in for kizitonwose CalendarView 0.x/1.x (com.kizitonwose.calendarview.model), not served by
// a registry: the day and month values the calendar hands to the app's binders.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Which month a shown day belongs to, relative to the month (or range) it is shown in. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** One page of the calendar: its month and its rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
