/*
 * Room row of the cravings table: an intensity and an entry time, which LocalDateTimeConverter
 * turns into a storable column.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import org.threeten.bp.LocalDateTime

@Entity(tableName = "cravings")
@TypeConverters(LocalDateTimeConverter::class)
data class CravingEntity2(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "craving_id")
    val id: Long,
    val cravingIntensity: Int,
    val entryDate: LocalDateTime)
