/*
 * Converts between stored consumption entities and the consumption input view state. toEventGroup
 * wraps one entity as a view state with a single consumption entry and that entity's event time.
 * toEntities turns a view state into one entity per kept entry, and every entity gets the state's
 * shared event time. Amounts pass through parseWithLocale in both directions.
 */
package app.consumption.mapper

import feature.consumption.ConsumptionInformation
import feature.consumption.ConsumptionInputViewState
import library.core.util.parseWithLocale
import library.data.entity.substance.ConsumptionEntity

class ConsumptionMapper {
  fun toEventGroup(type: ConsumptionEntity): ConsumptionInputViewState {
    val consumptionInformation = ConsumptionInformation(
      id = type.id,
      amount = type.amount.parseWithLocale(),
      substanceName = type.substance,
      unit = type.unit,
      deliveryMethod = type.deliveryMethod,
      reason = type.reasons
    )
    return ConsumptionInputViewState(
      consumptionInformation = listOf(consumptionInformation),
      eventDateTime = type.eventTime
    )
  }

  fun toEntities(type: ConsumptionInputViewState): List<ConsumptionEntity> {
    // Entries for which hasSubstanceName() is false are dropped, so the result can be shorter than
    // the input list or empty.
    return type.consumptionInformation.filter { it.hasSubstanceName() }.map { consumptionInformation ->
      ConsumptionEntity(
          id = consumptionInformation.id,
          substance = consumptionInformation.substanceName,
          amount = consumptionInformation.amount.parseWithLocale(),
          unit = consumptionInformation.unit,
          deliveryMethod = consumptionInformation.deliveryMethod,
          eventTime = type.eventDateTime,
          reasons = consumptionInformation.reason,
      )
    }
  }
}
