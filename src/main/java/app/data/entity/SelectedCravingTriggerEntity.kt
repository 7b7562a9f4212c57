/*
 * Junction table that records which craving triggers were selected for each craving. It holds one
 * row per craving and trigger pair.
 */
package app.data.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key rejects duplicate pairs. Deleting a craving removes its rows through the
 * cascade. Deleting a trigger still listed here fails because of NO_ACTION.
 */
@Entity(
    tableName = "selected_craving_trigger",
    primaryKeys = ["craving_id","trigger_id"],
    foreignKeys = [
        ForeignKey(entity = CravingEntity2::class,
            parentColumns = arrayOf("craving_id"),
            childColumns = arrayOf("craving_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(entity = CravingTriggerEntity::class,
            parentColumns = arrayOf("craving_trigger_id"),
            childColumns = arrayOf("trigger_id"),
            onDelete = ForeignKey.NO_ACTION,
            onUpdate = ForeignKey.CASCADE)
    ])
class SelectedCravingTriggerEntity {
    @ColumnInfo(name = "craving_id")
    var cravingId: Long = 0

    // trigger_id needs its own index because the primary key index leads with craving_id.
    @NonNull
    @ColumnInfo(name = "trigger_id", index = true)
    var triggerId: String = ""
}
