/*
 * Stores a LocalDateTime as epoch milliseconds, reading it in the device's current time zone in
 * both directions.
 */
package app.data.entity

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class LocalDateTimeConverter {

    /**
     * Precision below a millisecond is dropped, and a change of device zone shifts the times that
     * are decoded.
     */
    @TypeConverter
    fun toEpochMillis(type: LocalDateTime): Long = type
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

    @TypeConverter
    fun fromEpochMillis(type: Long): LocalDateTime = LocalDateTime
            .ofInstant(Instant.ofEpochMilli(type), ZoneId.systemDefault())

}
