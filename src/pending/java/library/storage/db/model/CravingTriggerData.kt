/*
 * Room table of craving triggers, keyed by their title, which is stored in the craving_trigger_id
 * column.
 */
package library.storage.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is supplied, not generated, so two triggers with the same title collide. New triggers
 * default to visible and not user-entered.
 */
@Entity(tableName = "craving_trigger")
data class CravingTriggerData(
  @PrimaryKey(autoGenerate = false)
  @ColumnInfo(name = "craving_trigger_id")
  val title: String,
  val category: String,
  val userEntered: Boolean = false,
  val visible: Boolean = true
)
