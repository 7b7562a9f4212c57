/*
 * Room table of craving entries, each with an intensity and entry date, keyed by craving_id, which
 * selected_craving_trigger rows reference.
 */
package library.storage.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.threeten.bp.LocalDateTime

/**
 * A zero id marks a new row, and Room assigns its key.
 */
@Entity(tableName = "cravings")
@TypeConverters(LocalDateTimeConverters::class)
data class CravingData(
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "craving_id")
  val id: Long = 0L,
  val cravingIntensity: Int,
  val entryDate: LocalDateTime
)
