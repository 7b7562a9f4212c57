/*
 * Converts unplanned intake events between the library entity and the app's data class. The nested
 * intake goes through IntakeMapper, and the other fields are copied one to one.
 */
package mapper

import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.usecase.IntakeEventAction
import library.storage.db.model.IntakeEventActionType
import app.data.entity.IntakeEventData

class IntakeEventEntityMapper(
  private val intakeMapper: IntakeMapper
) {

  /**
   * The action crosses enums by its toString text. valueOf throws IllegalArgumentException when
   * that text names no constant of the target enum.
   */
  fun mapFromEntity(type: UnplannedIntakeEventEntity): IntakeEventData =
    IntakeEventData(
      id = type.id,
      intake = intakeMapper.mapFromEntity(type.intake),
      eventAction = IntakeEventActionType.valueOf(type.action.toString()),
      eventDate = type.intakeDate,
      eventAmount = type.amount,
      isDepotIntake = type.isDepotIntake,
      depotSize = type.depotSize
    )

  fun mapToEntity(type: IntakeEventData): UnplannedIntakeEventEntity = UnplannedIntakeEventEntity(
    id = type.id,
    intake = intakeMapper.mapToEntity(type.intake),
    intakeDate = type.eventDate,
    amount = type.eventAmount,
    isDepotIntake = type.isDepotIntake,
    depotSize = type.depotSize,
    action = IntakeEventAction.valueOf(type.eventAction.toString())
  )

}
