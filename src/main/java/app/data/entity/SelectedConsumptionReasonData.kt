/*
 * Junction table that links consumptions to the craving triggers chosen as their reasons. It holds
 * one row per pair and is read through ConsumptionWithReasonsData.
 */
package app.data.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key forbids storing the same pair twice. Deleting a consumption removes its links.
 * NO_ACTION makes deleting a trigger fail while a row here still references it.
 */
@Entity(tableName = "selected_consumption_reason",
        primaryKeys = ["consumption_id", "trigger_id"],
        foreignKeys = [
            ForeignKey(entity = ConsumptionData::class,
                    parentColumns = arrayOf("consumption_id"),
                    childColumns = arrayOf("consumption_id"),
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.CASCADE
            ),
            ForeignKey(entity = CravingTriggerEntity::class,
                    parentColumns = arrayOf("craving_trigger_id"),
                    childColumns = arrayOf("trigger_id"),
                    onDelete = ForeignKey.NO_ACTION,
                    onUpdate = ForeignKey.CASCADE
            )
        ])
data class SelectedConsumptionReasonData (
    @ColumnInfo(name = "consumption_id")
    val consumptionId: Long = 0,
    @ColumnInfo(name = "trigger_id", index = true)
    @NonNull
    val triggerId: String = ""
)
