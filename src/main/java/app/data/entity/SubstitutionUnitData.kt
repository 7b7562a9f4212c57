/*
 * Defines substitution_units keyed by name; intakes.medicineType references this key, so deletes
 * and renames cascade. Its flags default to user-entered false and visible true.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "substitution_units")
class SubstitutionUnitData(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "substitution_unit_id")
    val name: String,
    val userEntered: Boolean = false,
    val visible: Boolean = true,
)
