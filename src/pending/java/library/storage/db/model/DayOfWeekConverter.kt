/*
 * Room converters that store DayOfWeek as its number, from 1 for Monday to 7 for Sunday.
 */
package library.storage.db.model

import androidx.room.TypeConverter
import org.threeten.bp.DayOfWeek

internal class DayOfWeekConverter {

    @TypeConverter
    fun fromDayOfWeek(type: DayOfWeek): Int = type.value

    /**
     * DayOfWeek.of throws for values outside 1 to 7.
     */
    @TypeConverter
    fun toDayOfWeek(type: Int): DayOfWeek = DayOfWeek.of(type)

}
