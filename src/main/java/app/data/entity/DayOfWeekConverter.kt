/*
 * Room stores a DayOfWeek as its ISO number, from Monday 1 to Sunday 7. Any other stored integer
 * makes toDayOfWeek throw.
 */
package app.data.entity

import androidx.room.TypeConverter

import org.threeten.bp.DayOfWeek

class DayOfWeekConverter {
    @TypeConverter
    fun fromDayOfWeek(type: DayOfWeek): Int {
        return type.value
    }

    @TypeConverter
    fun toDayOfWeek(type: Int): DayOfWeek {
        return DayOfWeek.of(type)
    }
}
