/*
 * Stores a LocalDate as ISO yyyy-MM-dd text that parse reads back, so text order matches date
 * order.
 */
package app.data.entity

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate

class LocalDateConverter {

    @TypeConverter
    fun fromLocalDate(type: LocalDate) = type.toString()

    @TypeConverter
    fun toLocalDate(type: String) = LocalDate.parse(type)

}
