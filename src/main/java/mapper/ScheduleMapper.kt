/*
 * Copies schedule records field for field, both ways, between the library ScheduleEntity and the
 * app ScheduleEntity2.
 */
package mapper

import library.data.entity.intake.ScheduleEntity
import app.data.entity.ScheduleEntity2

class ScheduleMapper {

  /**
   * Field-for-field copy. The entity's creationDate maps to the creationDateTime column.
   */
  fun mapFromEntity(type: ScheduleEntity): ScheduleEntity2 =
    ScheduleEntity2(
      id = type.id,
      hour = type.hour,
      minute = type.minute,
      amount = type.amount,
      creationDateTime = type.creationDate,
      intakeId = type.intakeId
    )

  /**
   * Inverse of mapFromEntity: creationDateTime goes back into creationDate, so a round trip
   * returns the same field values.
   */
  fun mapToEntity(type: ScheduleEntity2): ScheduleEntity = ScheduleEntity(
    id = type.id,
    amount = type.amount,
    hour = type.hour,
    minute = type.minute,
    intakeId = type.intakeId,
    creationDate = type.creationDateTime
  )

}
