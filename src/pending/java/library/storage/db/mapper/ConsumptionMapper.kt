package library.storage.db.mapper

import library.data.entity.substance.ConsumptionEntity
import library.storage.db.model.ConsumptionData

/**
 * Copies every field in both directions, so an entity's id survives the round trip. An id of 0
 * makes Room generate a new key on insert.
 */
internal class ConsumptionMapper {

  fun toData(type: ConsumptionEntity): ConsumptionData =
    ConsumptionData(
      id = type.id,
      substance = type.substance,
      amount = type.amount,
      unit = type.unit,
      deliveryMethod = type.deliveryMethod,
      eventTime = type.eventTime
    )

  fun toEntity(type: ConsumptionData): ConsumptionEntity = ConsumptionEntity(
    id = type.id,
    substance = type.substance,
    amount = type.amount,
    unit = type.unit,
    deliveryMethod = type.deliveryMethod,
    eventTime = type.eventTime
  )

}
