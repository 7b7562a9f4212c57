/*
 * Holds one mood entry with its scale value, time and chosen triggers, and maps the scale to and
 * from indices 0 to 3.
 */
package feature.mood.model

import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import org.threeten.bp.LocalDateTime

data class MoodItem(
    val id: Long = 0L,
    val moodValue: MoodValueScale = MoodValueScale.NONEXISTENT,
    val itemDate: LocalDateTime = LocalDateTime.now(),
    val selectedTrigger: List<MoodReasonEntity> = emptyList(),
) {

    /**
     * Ignores this item's state: index 2 gives GOOD, and anything outside 0..3, such as -1 or 4,
     * gives NONEXISTENT.
     */
    fun fromIndex(index: Int): MoodValueScale = when (index) {
        0 -> MoodValueScale.BAD
        1 -> MoodValueScale.NOT_GOOD
        2 -> MoodValueScale.GOOD
        3 -> MoodValueScale.GREAT
        else -> MoodValueScale.NONEXISTENT
    }

    /**
     * Inverse of fromIndex: GREAT gives 3, while NONEXISTENT or any other value gives -1.
     */
    fun toIndex(): Int = when (moodValue) {
        MoodValueScale.BAD -> 0
        MoodValueScale.NOT_GOOD -> 1
        MoodValueScale.GOOD -> 2
        MoodValueScale.GREAT -> 3
        else -> -1
    }

    /**
     * Reads the clock on each call, so an item with the default date usually returns true once any
     * time has passed.
     */
    fun isBeforeNow(): Boolean = itemDate.isBefore(LocalDateTime.now())

}
