package app.data.entity

/**
 * Keys keep first-appearance order. A craving without a trigger maps to a list containing null.
 */
fun List<CravingWithTrigger>.groupCravingTriggers(): Map<CravingData, List<CravingTriggerData?>> {
    return this.groupBy { it.cravingEntry }
        .mapValues { it.value.map { triggerEntity ->
            triggerEntity.cravingTrigger
        } }
}

fun List<MoodRelation>.groupMoodTriggers(): Map<MoodData, List<CravingTriggerData>> {
    return this.groupBy { it.moodEntry }
        .mapValues { it.value.map { triggerEntity ->
            triggerEntity.detail
        } }
}
