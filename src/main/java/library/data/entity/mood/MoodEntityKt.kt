/*
 * Predicates that filter mood entries by mood value and by entry time.
 */
@file:JvmName("MoodEntityKt")

package library.data.entity.mood

import org.threeten.bp.LocalDateTime

/**
 * A NONEXISTENT filter matches every mood.
 */
fun MoodEntity.hasMood(filter: MoodValueScale) =
        filter == MoodValueScale.NONEXISTENT || moodValue == filter

/**
 * The check is strict, so an entry at exactly cutOff fails.
 */
fun MoodEntity.isInTimeFrame(cutOff: LocalDateTime) =
        entryDate.isAfter(cutOff)
