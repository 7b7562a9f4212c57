/*
 * Join table that links cravings to their selected triggers, with one row per craving and trigger
 * pair.
 */
package library.storage.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key stops one trigger from being selected twice for a craving. Deleting a craving
 * removes its rows, and deleting a still-selected trigger is refused while foreign keys are
 * enforced. Changing a craving id or a trigger title updates these rows.
 */
@Entity(
    tableName = "selected_craving_trigger",
    primaryKeys = ["craving_id", "trigger_id"],
    foreignKeys = [
        ForeignKey(
            entity = CravingData::class,
            parentColumns = ["craving_id"],
            childColumns = ["craving_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = CravingTriggerData::class,
            parentColumns = ["craving_trigger_id"],
            childColumns = ["trigger_id"],
            onDelete = ForeignKey.NO_ACTION,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
class SelectedCravingTrigger {
    @ColumnInfo(name = "craving_id")
    var cravingId: Long = 0

    /**
     * The index lets lookups by trigger alone, such as foreign-key checks on trigger changes,
     * avoid scanning the table.
     */
    @ColumnInfo(name = "trigger_id", index = true)
    var triggerId: String = ""
}
