/*
 * Pushes the change from an old day list to a new one into a RecyclerView adapter.
 */
package calendar.days

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun dispatchDayDiff(
    oldDays: List<CalendarItem>?, newDays: List<CalendarItem>?, adapter: RecyclerView.Adapter<*>
) {
    // A missing list cannot be diffed, so the whole adapter is refreshed instead.
    if (oldDays == null || newDays == null) {
        adapter.notifyDataSetChanged()
    } else {
        DiffUtil.calculateDiff(CalendarDiffCallback(oldDays, newDays))
            .dispatchUpdatesTo(adapter)
    }
}
