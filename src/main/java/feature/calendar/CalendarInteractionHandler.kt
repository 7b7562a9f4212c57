package feature.calendar

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import com.kizitonwose.calendarview.model.CalendarDay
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
    fun onFilterChanged(disposable: Disposable)
    /** Retrieves the currently selected date */
    fun getSelectedDate(): LocalDate?
}
