package library.storage

import io.reactivex.functions.Function
import library.storage.db.model.ObjectiveEventRow
import org.threeten.bp.DayOfWeek

/**
 * Maps list of [ObjectiveEventRow] to their corresponding week days
 */
internal object ObjectiveEventDaysMapper : Function<List<ObjectiveEventRow>, List<DayOfWeek>> {
  /**
   * Keeps input order and duplicates; an empty list maps to an empty list.
   */
  override fun apply(objectiveEvents: List<ObjectiveEventRow>) =
    objectiveEvents.map { it.weekDay }
}
