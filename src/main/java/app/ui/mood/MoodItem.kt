/*
 * Holds one mood entry and converts between its mood scale and the integer positions 0 to 3.
 */
package app.ui.mood

import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.mood.MoodValueScale.BAD
import library.data.entity.mood.MoodValueScale.GOOD
import library.data.entity.mood.MoodValueScale.GREAT
import library.data.entity.mood.MoodValueScale.NONEXISTENT
import library.data.entity.mood.MoodValueScale.NOT_GOOD
import org.threeten.bp.LocalDateTime

data class MoodItem(val id: Long = 0L,
                    val moodValue: MoodValueScale = NONEXISTENT,
                    val itemDateTime: LocalDateTime = LocalDateTime.now(),
                    val selectedTrigger: List<MoodReasonEntity> = emptyList()) {

    /**
     * Maps 0 to 3 onto BAD, NOT_GOOD, GOOD, GREAT; any other int, such as 4, gives NONEXISTENT.
     * Reads only its argument, not this item's moodValue.
     */
    fun toMoodValueScale(moodValue: Int): MoodValueScale {
        return when (moodValue) {
            0 -> BAD
            1 -> NOT_GOOD
            2 -> GOOD
            3 -> GREAT
            else -> NONEXISTENT
        }
    }

    /**
     * Inverse of toMoodValueScale for the four real levels; NONEXISTENT gives -1, which maps back
     * to NONEXISTENT.
     */
    fun getMoodValueOrdinal(): Int {
        return when (this.moodValue) {
            BAD -> 0
            NOT_GOOD -> 1
            GOOD -> 2
            GREAT -> 3
            else -> -1
        }
    }

    /**
     * Checked against the clock on every read, so true can later become false.
     */
    val isInFuture: Boolean
        get() = itemDateTime.isAfter(LocalDateTime.now())
}
