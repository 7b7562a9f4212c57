package library.storage.db.mapper

import library.data.entity.intake.ScheduleEntity
import library.storage.db.model.ScheduleData

internal class ScheduleMapper {

  /**
   * Field-for-field copy. The entity's creationDate maps to the creationDateTime column.
   */
  fun toData(type: ScheduleEntity): ScheduleData =
    ScheduleData(
      scheduleId = type.id,
      hour = type.hour,
      minute = type.minute,
      amount = type.amount,
      creationDateTime = type.creationDate,
      intakeId = type.intakeId
    )

  fun toEntity(type: ScheduleData): ScheduleEntity = ScheduleEntity(
    id = type.scheduleId,
    amount = type.amount,
    hour = type.hour,
    minute = type.minute,
    intakeId = type.intakeId,
    creationDate = type.creationDateTime
  )

}
