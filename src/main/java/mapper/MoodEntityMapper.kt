package mapper

import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import app.data.entity.CravingTriggerEntity
import app.data.entity.MoodData

class MoodEntityMapper {

  fun mapFromEntity(type: MoodEntity): MoodData =
    MoodData(
      id = type.id,
      moodValue = type.moodValue,
      entryDate = type.entryDate
    )

  /**
   * Reasons are CravingTriggerEntity rows from the same table as craving triggers. Null entries are
   * dropped, so a mood without reasons gets an empty list.
   */
  fun mapToEntity(type: MoodData, list: List<CravingTriggerEntity?>): MoodEntity {
    val moodReasons = list.filterNotNull().map {
      MoodReasonEntity(
        name = it.title, category = it.category, userEntered = it.userEntered
      )
    }

    return MoodEntity(
      id = type.id, moodValue = type.moodValue, entryDate = type.entryDate, trigger = moodReasons
    )
  }
}
