package library.storage.db.mapper

import library.data.entity.mood.MoodReasonEntity
import library.storage.db.model.CravingTriggerData

internal class MoodReasonMapper {

  /**
   * Mood reasons share the craving_trigger table. The name becomes its primary key, and visible
   * keeps its default.
   */
  fun toData(type: MoodReasonEntity): CravingTriggerData =
    CravingTriggerData(
      title = type.name,
      category = type.category,
      userEntered = type.userEntered
    )

  fun toEntity(type: CravingTriggerData): MoodReasonEntity =
    MoodReasonEntity(
      name = type.title,
      category = type.category,
      userEntered = type.userEntered
    )

}
