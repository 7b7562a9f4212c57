/*
 * Converts between a stored consumption record and the input screen's view state, carrying the id
 * both ways and turning the amount into locale-formatted text and back.
 */
package feature.consumption.mapping

import feature.consumption.ConsumptionInputViewState
import library.core.util.formatWithLocale
import library.core.util.parseWithLocale
import library.data.entity.substance.ConsumptionEntity

class ConsumptionMapper {
    fun toModel(type: ConsumptionEntity) = ConsumptionInputViewState(
        amount = type.amount.formatWithLocale(),
        substanceName = type.substance,
        unit = type.unit,
        deliveryMethod = type.deliveryMethod,
        eventDate = type.eventTime,
        consumptionId = type.id
    )

    /**
     * If the amount text does not parse, the entity gets 0.0 instead of failing.
     */
    fun toEntity(type: ConsumptionInputViewState) = ConsumptionEntity(
        id = type.consumptionId,
        substance = type.substanceName,
        amount = type.amount.parseWithLocale() ?: 0.0,
        unit = type.unitOrPrimary,
        deliveryMethod = type.deliveryMethodOrDefault,
        eventTime = type.eventDate
    )
}
