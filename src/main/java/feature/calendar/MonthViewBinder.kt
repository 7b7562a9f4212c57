/*
 * Month header binder for the calendar view: it creates a DaysOfWeekViewHolder for each header and
 * binds nothing per month, so headers look the same for every month.
 */
package feature.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder

class MonthViewBinder : MonthHeaderFooterBinder<DaysOfWeekViewHolder> {
    override fun bind(container: DaysOfWeekViewHolder, month: CalendarMonth) = Unit

    override fun create(view: View): DaysOfWeekViewHolder = DaysOfWeekViewHolder(view)
}
