/*
 * Defines substances with one row per name as primary key. Its user-entered and visible flags
 * default to false and true.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "substances")
data class SubstanceData(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "substance_id")
    val substance: String,
    val userEntered: Boolean = false,
    val visible: Boolean = true
)
