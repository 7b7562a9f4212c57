/*
 * Immutable record tying an objective, through objectiveId, to a single weekday.
 */
package library.data.entity.objective

import org.threeten.bp.DayOfWeek

data class ObjectiveEventEntity(
    val id: Long,
    val objectiveId: Long,
    val weekDay: DayOfWeek
)
