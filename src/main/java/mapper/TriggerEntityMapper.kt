/*
 * Converts craving triggers to and from CravingTriggerEntity rows: name maps to title, and
 * category and userEntered copy over, so round trips keep them.
 */
package mapper

import library.data.entity.craving.TriggerEntity
import app.data.entity.CravingTriggerEntity

class TriggerEntityMapper {

  fun mapFromEntity(type: TriggerEntity): CravingTriggerEntity = CravingTriggerEntity(
    title = type.name, category = type.category, userEntered = type.userEntered
  )

  fun mapToEntity(type: CravingTriggerEntity): TriggerEntity = TriggerEntity(
    name = type.title, category = type.category, userEntered = type.userEntered
  )

}
