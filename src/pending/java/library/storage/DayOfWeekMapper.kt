/*
 * RxJava function mapping each objective event record to its week day, keeping order and
 * duplicates.
 */
package library.storage

import io.reactivex.functions.Function
import library.storage.db.model.ObjectiveEventRecord
import org.threeten.bp.DayOfWeek

object DayOfWeekMapper : Function<List<ObjectiveEventRecord>, List<DayOfWeek>> {
    override fun apply(list: List<ObjectiveEventRecord>) = list.map { it.weekDay }
}
