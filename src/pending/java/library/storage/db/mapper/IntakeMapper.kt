package library.storage.db.mapper

import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.storage.db.model.IntakeData
import library.storage.db.model.ScheduleDataType

internal class IntakeMapper {

  fun toData(type: IntakeEntity): IntakeData =
    IntakeData(
      id = type.id,
      product = type.product,
      strength = "",
      isActive = type.isActive,
      medicineType = type.medicineType,
      type = ScheduleDataType.valueOf(type.type.name)
    )


  fun toEntity(type: IntakeData): IntakeEntity = IntakeEntity(
    id = type.id,
    product = type.product,
    isActive = type.isActive,
    medicineType = type.medicineType,
    type = IntakeEntityType.valueOf(type.type.name)
  )

}
