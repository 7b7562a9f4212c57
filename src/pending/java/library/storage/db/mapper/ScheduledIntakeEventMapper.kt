package library.storage.db.mapper

import library.data.entity.intake.IntakeEventEntity.ScheduledIntakeEventEntity
import library.data.usecase.IntakeEventAction
import library.storage.db.model.IntakeEventActionType
import library.storage.db.model.ScheduledIntakeEventData

internal class ScheduledIntakeEventMapper(
  private val intakeMapper: IntakeMapper
) {

  /**
   * No event id is carried in either direction.
   */
  fun toData(type: ScheduledIntakeEventEntity): ScheduledIntakeEventData {
    return ScheduledIntakeEventData(
      intake = intakeMapper.toData(type.intake),
      eventAction = IntakeEventActionType.valueOf(type.action.toString()),
      eventDate = type.intakeDate,
      eventAmount = type.amount,
      scheduleDate = type.scheduleDate
    )
  }

  fun toEntity(type: ScheduledIntakeEventData): ScheduledIntakeEventEntity =
    ScheduledIntakeEventEntity(
      intake = intakeMapper.toEntity(type.intake),
      scheduleDate = type.scheduleDate,
      intakeDate = type.eventDate,
      action = IntakeEventAction.valueOf(type.eventAction.toString()),
      amount = type.eventAmount
    )

}
