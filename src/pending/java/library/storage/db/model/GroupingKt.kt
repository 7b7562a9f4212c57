/*
 * Collapses flat join rows into one map entry per craving or mood entry, keeping each row's
 * trigger or reason in row order.
 */
package library.storage.db.model

/**
 * Keys compare by data-class equality over all fields. mutableMapOf keeps first-seen order. For
 * example, rows (c1,t1), (c1,t2), (c2,null) give {c1:[t1,t2], c2:[null]}.
 */
internal fun List<CravingWithTrigger>.groupIntoCravingData(): Map<CravingData, List<CravingTriggerData?>> {
  val map = mutableMapOf<CravingData, MutableList<CravingTriggerData?>>()

  for (item in this) {
    if (item.cravingEntry !in map) {
      map[item.cravingEntry] = mutableListOf(item.trigger)
    } else {
      map[item.cravingEntry]!!.add(item.trigger)
    }
  }

  return map
}

/**
 * Same grouping for mood rows, keyed by moodEntry and collecting reasons, nulls included.
 */
internal fun List<MoodEntryRelation>.groupIntoMoodData(): Map<MoodData, List<CravingTriggerData?>> {
  val map = mutableMapOf<MoodData, MutableList<CravingTriggerData?>>()

  for (item in this) {
    if (item.moodEntry !in map) {
      map[item.moodEntry] = mutableListOf(item.reasons)
    } else {
      map[item.moodEntry]!!.add(item.reasons)
    }
  }

  return map
}
