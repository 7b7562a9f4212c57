/*
 * Builds a direct intake-schedule entity by handing the intake part to the injected IntakeMapper
 * and the schedule part to ScheduleMapper.
 */
package mapper

import library.data.entity.intake.IntakeScheduleEntity
import app.data.entity.IntakeScheduleData

class IntakeScheduleMapper(
  private val intakeMapper: IntakeMapper,
  private val scheduleMapper: ScheduleMapper
) {

  /**
   * The result is always the DirectIntakeScheduleEntity variant.
   */
  fun mapToEntity(type: IntakeScheduleData): IntakeScheduleEntity.DirectIntakeScheduleEntity =
    IntakeScheduleEntity.DirectIntakeScheduleEntity(
      intake = intakeMapper.mapToEntity(type.intake),
      schedule = scheduleMapper.mapToEntity(type.schedule)
    )

}
