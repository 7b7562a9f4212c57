/*
 * Stores a LocalTime as ISO text, which leaves out seconds when they are zero, and reads it back
 * with LocalTime.parse.
 */
package app.data.entity

import androidx.room.TypeConverter
import org.threeten.bp.LocalTime

class LocalTimeConverter {

    @TypeConverter
    fun fromLocalTime(type: LocalTime) = type.toString()

    @TypeConverter
    fun toLocalTime(type: String) = LocalTime.parse(type)

}
