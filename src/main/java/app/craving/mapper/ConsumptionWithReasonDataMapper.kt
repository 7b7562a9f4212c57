package app.craving.mapper

import app.data.entity.ConsumptionData
import app.data.entity.ConsumptionWithReasonsData
import app.data.entity.CravingTriggerEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionReasonEntity

/**
 * A consumption with its reasons; reasons are rows of craving_trigger. An empty unit or delivery
 * method is stored as none (no row to refer to), and none reads back as an empty name.
 */
class ConsumptionWithReasonDataMapper {
    fun mapFromEntity(type: ConsumptionEntity): ConsumptionWithReasonsData = ConsumptionWithReasonsData(
        ConsumptionData(type.id, type.substance, type.amount, type.unit.ifEmpty { null }, type.deliveryMethod.ifEmpty { null }, type.eventTime),
        type.reasons.map { CravingTriggerEntity(it.name, it.category, it.userEntered) }
    )

    fun mapToEntity(type: ConsumptionWithReasonsData): ConsumptionEntity = with(type.consumption) {
        ConsumptionEntity(id, substance, amount, unit.orEmpty(), deliveryMethod.orEmpty(), eventTime,
            type.reasons.map { ConsumptionReasonEntity(it.title, it.category, it.userEntered) })
    }
}
