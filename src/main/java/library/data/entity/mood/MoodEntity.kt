/*
 * One mood entry; its defaults are the NONEXISTENT mood, the time of construction and no triggers.
 */
package library.data.entity.mood

import org.threeten.bp.LocalDateTime

data class MoodEntity(
        val id: Long = 0,
        val moodValue: MoodValueScale = MoodValueScale.NONEXISTENT,
        val entryDate: LocalDateTime = LocalDateTime.now(),
        val trigger: List<MoodReasonEntity> = emptyList()
)
