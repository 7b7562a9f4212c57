/*
 * Room table with one row per consumption event: substance, amount with its unit, delivery method
 * and event time, stored through LocalDateTimeConverters.
 */
package library.storage.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.threeten.bp.LocalDateTime

/**
 * The default id of 0 lets Room generate a new key on insert.
 */
@Entity(tableName = "consumptions")
@TypeConverters(LocalDateTimeConverters::class)
data class ConsumptionData(
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "consumption_id")
  val id: Long = 0L,
  val substance: String,
  val amount: Double,
  val unit: String,
  val deliveryMethod: String,
  val eventTime: LocalDateTime
)
