/*
 * Converts schedule rows between the stored entity and the planning model in both directions. The
 * model adds a prefixed modelId and an isTimeSelected flag, and both are dropped again when
 * converting back, where entityId becomes the entity id.
 */
package feature.tracking.mapper

import feature.tracking.substitution.planning.ScheduleModel
import library.data.entity.intake.ScheduleEntity

class ScheduleItemMapper {
    fun toScheduleItem(type: ScheduleEntity): ScheduleModel {
        // A time counts as selected only when neither hour nor minute is -1; for example, hour 8
        // with minute -1 gives false.
        return ScheduleModel(
                modelId = "scheduleItem_${type.id}",
                entityId = type.id,
                amount = type.amount,
                hour = type.hour,
                minute = type.minute,
                intakeId = type.intakeId,
                creationDate = type.creationDate,
                isTimeSelected = type.hour != -1 && type.minute != -1
        )
    }

    fun toScheduleEntity(type: ScheduleModel): ScheduleEntity {
        return ScheduleEntity(
                id = type.entityId,
                amount = type.amount,
                hour = type.hour,
                minute = type.minute,
                intakeId = type.intakeId,
                creationDate = type.creationDate
        )
    }
}
