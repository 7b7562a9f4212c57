/*
 * Maps MoodValueScale to scores 0 to 3, from BAD to GREAT, so numeric comparisons in SQL follow
 * mood order.
 */
package app.data.entity

import androidx.room.TypeConverter
import library.data.entity.mood.MoodValueScale

class MoodValueScaleConverter {

    @TypeConverter
    fun toScore(type: MoodValueScale): Int {
        // Any other constant is stored as -1.
        return when (type) {
            MoodValueScale.BAD -> 0
            MoodValueScale.NOT_GOOD -> 1
            MoodValueScale.GOOD -> 2
            MoodValueScale.GREAT -> 3
            else -> -1
        }
    }

    @TypeConverter
    fun fromScore(type: Int): MoodValueScale {
        // Unknown scores, such as -1 or 4, are read back as NONEXISTENT instead of throwing.
        return when (type) {
            0 -> MoodValueScale.BAD
            1 -> MoodValueScale.NOT_GOOD
            2 -> MoodValueScale.GOOD
            3 -> MoodValueScale.GREAT
            else -> MoodValueScale.NONEXISTENT
        }
    }
}
