/*
 * Converts intakes both ways between the library IntakeEntity and the app IntakeData, copying
 * shared fields and translating the schedule type enum by its constant name.
 */
package mapper

import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import app.data.entity.IntakeData
import library.storage.db.model.ScheduleDataType

class IntakeMapper {

  fun mapFromEntity(type: IntakeEntity): IntakeData =
    IntakeData(
      id = type.id,
      product = type.product,
      strength = "",
      isActive = type.isActive,
      medicineType = type.medicineType,
      type = ScheduleDataType.valueOf(type.type.name)
    )


  /**
   * IntakeEntityType.valueOf throws IllegalArgumentException when the app type's name has no
   * same-named constant there.
   */
  fun mapToEntity(type: IntakeData): IntakeEntity = IntakeEntity(
    id = type.id,
    product = type.product,
    isActive = type.isActive,
    medicineType = type.medicineType,
    type = IntakeEntityType.valueOf(type.type.name)
  )

}
