/*
 * Defines the intakes table; each row points by name into substitutions and substitution_units,
 * and stores its schedule type through ScheduleDataTypeConverter.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import library.storage.db.model.ScheduleDataType

/**
 * Both keys cascade: deleting a substitution or unit deletes its intakes, and renaming one
 * rewrites product or medicineType here. Inserts must therefore use names that already exist in
 * the parent tables.
 */
@Entity(tableName = "intakes",
        foreignKeys = [ForeignKey(entity = SubstitutionData::class,
                parentColumns = ["substitution_id"],
                childColumns = ["product"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE),
            ForeignKey(entity = SubstitutionUnitData::class,
                    parentColumns = ["substitution_unit_id"],
                    childColumns = ["medicineType"],
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.CASCADE)])
@TypeConverters(ScheduleDataTypeConverter::class)
data class IntakeData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "intake_id")
        val id: Long,
        val product: String,
        val strength: String,
        val isActive: Boolean,
        val medicineType: String,
        val type: ScheduleDataType
)
