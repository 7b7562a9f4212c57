package library.storage.db.mapper

import library.data.entity.craving.TriggerEntity
import library.storage.db.model.CravingTriggerData

internal class TriggerMapper {

  /**
   * The entity's name becomes the title, which is the craving_trigger primary key. Distinct
   * triggers therefore need distinct names.
   */
  fun toData(type: TriggerEntity): CravingTriggerData = CravingTriggerData(
    title = type.name, category = type.category, userEntered = type.userEntered
  )

  fun toEntity(type: CravingTriggerData): TriggerEntity = TriggerEntity(
    name = type.title, category = type.category, userEntered = type.userEntered
  )

}
