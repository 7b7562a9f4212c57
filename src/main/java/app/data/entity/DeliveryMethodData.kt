/*
 * Defines the deliveryMethods table: one row per name, flagging whether a method is user-entered
 * and visible.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deliveryMethods")
data class DeliveryMethodData(
    @ColumnInfo(name = "deliveryMethod_id")
    @PrimaryKey(autoGenerate = false)
    val name: String,
    val userEntered: Boolean = false,
    val visible: Boolean = true,
)
