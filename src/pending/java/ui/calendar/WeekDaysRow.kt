/*
 * Builds a horizontal row of seven day views and binds a week's days into it; createView must run
 * before bind, since bind reads the lateinit container and would throw otherwise.
 */
package ui.calendar

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay

class WeekDaysRow(dayConfig: DayConfig) {

    val dayViews = (1..7).map { DayView(dayConfig) }

    private lateinit var container: LinearLayout

    fun bind(daysOfWeek: List<CalendarDay>) {
        // An empty list hides the row; a shorter list binds null to the views that lack a day, so
        // three days leave views four to seven with null.
        container.visibility = if (daysOfWeek.isNotEmpty()) View.VISIBLE else View.GONE
        dayViews.forEachIndexed { index, view ->
            view.bind(daysOfWeek.getOrNull(index))
        }
    }

    fun createView(parent: LinearLayout): View {
        val layout = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            weightSum = dayViews.size.toFloat()
        }

        // Add days views
        dayViews.forEach {
            layout.addView(it.createView(layout))
        }

        container = layout
        return layout
    }
}
