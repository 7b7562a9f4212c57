/*
 * Room table of intakes, each with product, strength, medicine type, an active flag and a
 * ScheduleDataType that ScheduleDataTypeConverters stores as a column.
 */
package library.storage.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "intakes")
@TypeConverters(ScheduleDataTypeConverters::class)
data class IntakeData(
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "intake_id")
  val id: Long = 0L,
  val product: String,
  val strength: String,
  val isActive: Boolean,
  val medicineType: String,
  val type: ScheduleDataType
)
