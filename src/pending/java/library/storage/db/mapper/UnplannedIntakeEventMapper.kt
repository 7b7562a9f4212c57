package library.storage.db.mapper

import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.usecase.IntakeEventAction
import library.storage.db.model.IntakeEventActionType
import library.storage.db.model.IntakeEventData

internal class UnplannedIntakeEventMapper(
  private val intakeMapper: IntakeMapper
) {

  fun toData(type: UnplannedIntakeEventEntity): IntakeEventData =
    IntakeEventData(
      intakeEventId = type.id,
      intake = intakeMapper.toData(type.intake),
      eventAction = IntakeEventActionType.valueOf(type.action.toString()),
      eventDate = type.intakeDate,
      eventAmount = type.amount
    )

  fun toEntity(type: IntakeEventData): UnplannedIntakeEventEntity = UnplannedIntakeEventEntity(
    id = type.intakeEventId,
    intake = intakeMapper.toEntity(type.intake),
    intakeDate = type.eventDate,
    amount = type.eventAmount,
    action = IntakeEventAction.valueOf(type.eventAction.toString())
  )

}
