/*
 * Defines the Room table of consumption records. Each record links by foreign key to a substance,
 * a consumption unit and a delivery method row, and its event time is stored through
 * LocalDateTimeConverter.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import org.threeten.bp.LocalDateTime

/**
 * Every parent link cascades. Deleting a substance, unit or delivery method deletes the
 * consumptions that point at it, and changing its key rewrites their column.
 */
@Entity(
    tableName = "consumptions",
    foreignKeys = [ForeignKey(entity = SubstanceData::class,
            parentColumns = arrayOf("substance_id"),
            childColumns = arrayOf("substance_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
            ForeignKey(entity = ConsumptionUnitEntity2::class,
            parentColumns = arrayOf("consumption_unit_id"),
            childColumns = arrayOf("consumption_unit_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
            ForeignKey(entity = DeliveryMethodData::class,
            parentColumns = arrayOf("deliveryMethod_id"),
            childColumns = arrayOf("deliveryMethod_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)
            ])
/**
 * The converter lets Room persist eventTime, since SQLite has no date-time column type. With
 * autoGenerate, inserting an id of 0 lets Room assign a new one. A null unit or delivery method is
 * not checked against its parent table.
 */
@TypeConverters(LocalDateTimeConverter::class)
data class ConsumptionData (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "consumption_id")
    val id : Long,
    @ColumnInfo(name = "substance_id")
    val substance : String,
    val amount : Double,
    @ColumnInfo(name = "consumption_unit_id")
    val unit : String?,
    @ColumnInfo(name = "deliveryMethod_id")
    val deliveryMethod : String?,
    val eventTime : LocalDateTime
)
