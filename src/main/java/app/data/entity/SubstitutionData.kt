/*
 * Defines substitutions keyed by name; intakes.product references this key, so deletes and renames
 * cascade to those intakes.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "substitutions")
data class SubstitutionData(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "substitution_id")
        val substitution: String,
        val userEntered: Boolean = false,
        val visible: Boolean = true,
)
