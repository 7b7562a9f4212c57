/*
 * Junction table that records which triggers were chosen as reasons for each mood entry. It holds
 * one row per mood and trigger pair.
 */
package app.data.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * A pair can be stored only once. Deleting a mood cascades to its rows, while NO_ACTION blocks
 * deleting a trigger that is still referenced here.
 */
@Entity(
    tableName = "selected_mood_reason",
    primaryKeys = ["mood_id","trigger_id"],
    foreignKeys = [
        ForeignKey(entity = MoodData::class,
            parentColumns = arrayOf("mood_id"),
            childColumns = arrayOf("mood_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(entity = CravingTriggerEntity::class,
            parentColumns = arrayOf("craving_trigger_id"),
            childColumns = arrayOf("trigger_id"),
            onDelete = ForeignKey.NO_ACTION,
            onUpdate = ForeignKey.CASCADE)
    ])
class SelectedMoodReasonEntity {
    @ColumnInfo(name = "mood_id")
    var moodId: Long = 0

    // Indexed separately because the key index begins with mood_id.
    @NonNull
    @ColumnInfo(name = "trigger_id", index = true)
    var triggerId: String = ""
}
