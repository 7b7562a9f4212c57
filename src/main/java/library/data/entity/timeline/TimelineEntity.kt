/*
 * Wraps intake, craving, mood and consumption entities in one sealed hierarchy, so a single list
 * can mix them and a when expression over it must cover every case. Scheduled and unplanned
 * intakes are separate cases.
 */
package library.data.entity.timeline

import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.substance.ConsumptionEntity

sealed class TimelineEntity {
  data class ScheduledIntakeTimelineEntity(
    val entity: IntakeEventEntity.ScheduledIntakeEventEntity
  ): TimelineEntity()

  data class UnplannedTimelineEntity(
    val entity: IntakeEventEntity.UnplannedIntakeEventEntity
  ): TimelineEntity()

  data class CravingTimelineEntity(
    val entity: CravingEntity
  ): TimelineEntity()

  data class MoodTimelineEntity(
    val entity: MoodEntity
  ): TimelineEntity()

  class ConsumptionTimelineEntity(
    val entity: ConsumptionEntity
  ): TimelineEntity()
}
