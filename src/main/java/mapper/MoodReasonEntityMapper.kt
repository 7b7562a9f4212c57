/*
 * Converts mood reasons to and from CravingTriggerEntity rows, copying name as title, along with
 * category and userEntered.
 */
package mapper

import library.data.entity.mood.MoodReasonEntity
import app.data.entity.CravingTriggerEntity

class MoodReasonEntityMapper {

  fun mapFromEntity(type: MoodReasonEntity): CravingTriggerEntity =
    CravingTriggerEntity(
      title = type.name,
      category = type.category,
      userEntered = type.userEntered
    )

  /**
   * Inverse of mapFromEntity, so a round trip keeps these three fields.
   */
  fun mapToEntity(type: CravingTriggerEntity): MoodReasonEntity =
    MoodReasonEntity(
      name = type.title,
      category = type.category,
      userEntered = type.userEntered
    )

}
