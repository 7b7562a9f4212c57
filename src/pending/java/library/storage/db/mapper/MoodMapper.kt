package library.storage.db.mapper

import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.storage.db.model.CravingTriggerData
import library.storage.db.model.MoodData

internal class MoodMapper {

  fun toData(type: MoodEntity): MoodData =
    MoodData(
      moodId = type.id,
      moodValue = type.moodValue,
      entryDate = type.entryDate
    )

  /**
   * Reasons are CravingTriggerData rows from the same table as craving triggers. Null entries are
   * dropped, so a mood without reasons gets an empty list.
   */
  fun toEntity(type: MoodData, list: List<CravingTriggerData?>): MoodEntity {
    val moodReasons = list.filterNotNull().map {
      MoodReasonEntity(
        name = it.title, category = it.category, userEntered = it.userEntered
      )
    }

    return MoodEntity(
      id = type.moodId, moodValue = type.moodValue, entryDate = type.entryDate, reasons = moodReasons
    )
  }
}
