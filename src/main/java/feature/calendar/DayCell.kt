/*
 * Binds each calendar day cell by setting the date number and the selected, today and
 * current-month states. It then subscribes to the handler's status stream for that day. Each
 * emission updates the visibility and enabled state of five indicator views. The subscription is
 * handed back to the handler.
 */
package feature.calendar

import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.visibility
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import io.reactivex.rxkotlin.subscribeBy
import library.data.usecase.CalendarFilter
import org.threeten.bp.LocalDate
import com.kizitonwose.calendarview.ui.DayBinder

class DayCell(
    private val handler: CalendarInteractionHandler
) : DayBinder<DayViewHolder> {
    
    override fun create(view: View) = DayViewHolder(view)

    /**
     * Enabled state follows the fill flags on their own, so a hidden indicator can still be
     * enabled.
     */
    private fun setDayViewsEnabled(
        container: DayViewHolder,
        status: EntryDayStatus
    ) {
        with(container) {
            moodIndicator.isEnabled = status.fillMood
            cravingIndicator.isEnabled = status.fillCraving
            consumptionIndicator.isEnabled = status.fillConsumtpion
            substitutionIndicator.isEnabled = status.fillSubstitution
            objectiveIndicator.isEnabled = status.fillObjective
        }
    }

    private fun setDayViewsVisible(
        container: DayViewHolder,
        status: EntryDayStatus,
        data: CalendarDay
    ) {
        with(container) {
            // visibility(View.INVISIBLE) sets VISIBLE on true and INVISIBLE on false, so hidden
            // indicators keep their space. For example, with MoodFilter active, craving stays
            // hidden even when showCraving is true.
            moodIndicator.visibility(View.INVISIBLE).accept(
                status.showMood && data.owner == DayOwner.THIS_MONTH &&
                        (status.activeFilter == CalendarFilter.NoFilter || status.activeFilter == CalendarFilter.MoodFilter)
            )
            cravingIndicator.visibility(View.INVISIBLE).accept(
                status.showCraving && data.owner == DayOwner.THIS_MONTH &&
                        (status.activeFilter == CalendarFilter.NoFilter || status.activeFilter == CalendarFilter.CravingFilter)
            )
            consumptionIndicator.visibility(View.INVISIBLE).accept(
                status.showConsumption && data.owner == DayOwner.THIS_MONTH &&
                        (status.activeFilter == CalendarFilter.NoFilter || status.activeFilter == CalendarFilter.ConsumptionFilter)
            )
            substitutionIndicator.visibility(View.INVISIBLE).accept(
                status.showSubstitution && data.owner == DayOwner.THIS_MONTH &&
                        (status.activeFilter == CalendarFilter.NoFilter || status.activeFilter == CalendarFilter.SubstitutionFilter)
            )
            objectiveIndicator.visibility(View.INVISIBLE).accept(
                status.showObjective && data.owner == DayOwner.THIS_MONTH &&
                        (status.activeFilter == CalendarFilter.NoFilter || status.activeFilter == CalendarFilter.ObjectiveFilter)
            )
        }
    }

    override fun bind(container: DayViewHolder, day: CalendarDay) {
        container.dayText.text = day.date.dayOfMonth.toString()
        container.day = day
        container.interactionHandler = handler
        // The selected date is read once at bind time, so a later change appears only after a
        // rebind.
        container.view.isSelected = handler.getSelectedDate() == day.date
        container.view.isActivated = day.date == LocalDate.now()
        // Days from adjacent months are disabled, and the same owner check hides their indicators.
        container.view.isEnabled = day.owner == DayOwner.THIS_MONTH
        // Every emission applies both visibility and enabled state again, so the indicators follow
        // status changes while the cell is bound.
        val subscription = handler.getDayStatus(day).subscribeBy(onNext = { status ->
            setDayViewsVisible(container, status, day)
            setDayViewsEnabled(container, status)
        })
        // The subscription is passed to the handler, and this cell never disposes it.
        handler.onFilterChanged(subscription)

        // The colour is a state list, so it can vary with the view states set above.
        container.dayText.setTextColor(ContextCompat.getColorStateList(container.context, R.color.day_text_filer_color))
    }
}
