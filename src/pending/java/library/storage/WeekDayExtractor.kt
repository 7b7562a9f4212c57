/*
 * Maps objective events to their repeatWeekday values, keeping order and duplicates. The
 * companion's single stateless instance serves as a reusable Rx mapping function.
 */
package library.storage

import io.reactivex.functions.Function
import library.storage.db.model.ObjectiveEventData
import org.threeten.bp.DayOfWeek

internal class WeekDayExtractor : Function<List<ObjectiveEventData>, List<DayOfWeek>> {

    override fun apply(events: List<ObjectiveEventData>): List<DayOfWeek> {
        return events.map { it.repeatWeekday }
    }

    companion object {
        val instance = WeekDayExtractor()
    }
}
