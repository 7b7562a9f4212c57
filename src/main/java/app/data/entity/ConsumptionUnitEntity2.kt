/*
 * Room row of the consumption_units table, keyed by a unit name the caller chooses instead of a
 * generated id.
 */
package app.data.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "consumption_units")
data class ConsumptionUnitEntity2(
    @PrimaryKey(autoGenerate = false)
	@ColumnInfo(name = "consumption_unit_id")
    @NonNull
    val name: String,
    val userEntered: Boolean = false,
    val visible: Boolean = true
)
