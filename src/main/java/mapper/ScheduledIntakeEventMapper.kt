/*
 * Converts scheduled intake events both ways, passing the nested intake through IntakeMapper and
 * matching the action enum by its string. The entity's intakeDate and amount correspond to
 * eventDate and eventAmount.
 */
package mapper

import library.data.entity.intake.IntakeEventEntity.ScheduledIntakeEventEntity
import library.data.usecase.IntakeEventAction
import library.storage.db.model.IntakeEventActionType
import app.data.entity.ScheduledIntakeEvent

class ScheduledIntakeEventMapper(
  private val intakeMapper: IntakeMapper
) {

  /**
   * No event id is carried in either direction.
   */
  fun mapFromEntity(type: ScheduledIntakeEventEntity): ScheduledIntakeEvent {
    // valueOf looks up the action's toString() result, so it throws IllegalArgumentException if
    // that string is not an IntakeEventActionType constant name.
    return ScheduledIntakeEvent(
      intake = intakeMapper.mapFromEntity(type.intake),
      eventAction = IntakeEventActionType.valueOf(type.action.toString()),
      eventDate = type.intakeDate,
      eventAmount = type.amount,
      scheduleDate = type.scheduleDate
    )
  }

  /**
   * Can also throw from IntakeMapper's enum lookup on the nested intake.
   */
  fun mapToEntity(type: ScheduledIntakeEvent): ScheduledIntakeEventEntity =
    ScheduledIntakeEventEntity(
      intake = intakeMapper.mapToEntity(type.intake),
      scheduleDate = type.scheduleDate,
      intakeDate = type.eventDate,
      action = IntakeEventAction.valueOf(type.eventAction.toString()),
      amount = type.eventAmount
    )

}
