/*
 * Folds flat joined query rows into one map entry per craving or mood, keeping each entry's
 * triggers in row order.
 */
package app.data.entity

/**
 * Null triggers are kept, so a craving with no trigger maps to a list holding one null.
 */
fun List<CravingWithTrigger>.groupCravingTriggers(): Map<CravingEntity2, List<CravingTriggerEntity?>> {
    return this.groupBy { it.cravingEntry }
        .mapValues { it.value.map { triggerEntity ->
            triggerEntity.cravingTrigger
        } }
}

/**
 * Null details are dropped, so such a mood maps to an empty list.
 */
fun List<MoodRelation>.groupMoodTriggers(): Map<MoodData, List<CravingTriggerEntity>> {
    return this.groupBy { it.moodEntry }
        .mapValues { it.value.mapNotNull { triggerEntity ->
            triggerEntity.detail
        } }
}
