/*
 * Wraps one calendar day cell: it looks up the day label and five indicator views and forwards
 * taps to a CalendarInteractionHandler. interactionHandler and day are lateinit, so whoever binds
 * the cell must set both before it can be tapped, or the click throws.
 */
package feature.calendar

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewHolder constructor(view: View) : ViewContainer(view) {
    val context: Context = view.context
    val dayText: TextView = view.findViewById(R.id.calendarDayText)

    val moodIndicator: View =  view.findViewById(R.id.mood_indicator)
    val cravingIndicator: View = view.findViewById(R.id.craving_indicator)
    val consumptionIndicator: View = view.findViewById(R.id.consumption_indicator)
    val substitutionIndicator: View = view.findViewById(R.id.substitution_indicator)
    val objectiveIndicator: View = view.findViewById(R.id.objective_indicator)

    lateinit var interactionHandler: CalendarInteractionHandler
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener { handleDayClick(it) }
    }

    /**
     * Taps on days outside the displayed month, meaning any owner other than THIS_MONTH, are
     * ignored.
     */
    private fun handleDayClick(view: View) {
        if (day.owner == DayOwner.THIS_MONTH) {
            interactionHandler.onDayClicked(day)
        }
    }
}
