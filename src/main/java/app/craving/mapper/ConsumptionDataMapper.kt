/*
 * Converts between the storage layer's ConsumptionEntity and the app's ConsumptionData, field by
 * field.
 */
package app.craving.mapper

import library.data.entity.substance.ConsumptionEntity
import app.data.entity.ConsumptionData

class ConsumptionDataMapper {

  /**
   * Unit and delivery method pass through unchanged, so an empty string stays empty rather than
   * becoming null.
   */
  fun mapFromEntity(type: ConsumptionEntity): ConsumptionData =
    ConsumptionData(
      id = type.id,
      substance = type.substance,
      amount = type.amount,
      unit = type.unit,
      deliveryMethod = type.deliveryMethod,
      eventTime = type.eventTime
    )

  /**
   * A null unit or delivery method becomes an empty string, and the entity carries no reasons.
   */
  fun mapToEntity(type: ConsumptionData): ConsumptionEntity = ConsumptionEntity(
    id = type.id,
    substance = type.substance,
    amount = type.amount,
    unit = type.unit.orEmpty(),
    deliveryMethod = type.deliveryMethod.orEmpty(),
    eventTime = type.eventTime,
    reasons = emptyList()
  )

}
