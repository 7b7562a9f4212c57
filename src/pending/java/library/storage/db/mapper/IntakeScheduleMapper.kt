package library.storage.db.mapper

import library.data.entity.intake.IntakeScheduleEntity
import library.storage.db.model.IntakeScheduleData

internal class IntakeScheduleMapper(
  private val intakeMapper: IntakeMapper,
  private val scheduleMapper: ScheduleMapper
) {

  /**
   * Always produces the Direct variant, converting the intake and schedule through their own
   * mappers.
   */
  fun toEntity(type: IntakeScheduleData): IntakeScheduleEntity.DirectIntakeScheduleEntity =
    IntakeScheduleEntity.DirectIntakeScheduleEntity(
      intake = intakeMapper.toEntity(type.intake),
      schedule = scheduleMapper.toEntity(type.schedule)
    )

}
