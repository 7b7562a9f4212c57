package feature.calendar

import stream.Flowable
import com.kizitonwose.calendarview.model.CalendarDay
import subscription.ActiveSubscription
import org.threeten.bp.LocalDate

/*
 * An interaction contract for communicating between the individual day and the user-selection system
 */

interface CalendarInteractionHandler {
    /** Callback when a day is clicked */
    fun onDayClicked(day: CalendarDay)
    /** Called by the individual [DayViewHolder]s to get the status of their date indicators */
    fun getDayStatus(day: CalendarDay): Flowable<EntryDayStatus>
    /** Called when the filter is changed by the user */
    fun onFilterChanged(listener: ActiveSubscription)
    /** Retrieves the currently selected date */
    val selectedDate: LocalDate?
}
