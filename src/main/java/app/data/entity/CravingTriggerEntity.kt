/*
 * Room row of the craving_trigger table, keyed by its title, so two triggers cannot share a title.
 */
package app.data.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "craving_trigger")
data class CravingTriggerEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "craving_trigger_id")
    @NonNull
    val title: String,
    val category: String,
    val userEntered: Boolean = false,
    val visible: Boolean = true
)
