/*
 * Stores IntakeEventActionType values as their constant names and maps those names back when rows
 * are read.
 */
package app.data.entity

import androidx.room.TypeConverter
import library.storage.db.model.IntakeEventActionType

class IntakeEventActionConverter {

    /**
     * This when has no else, so adding an enum constant stops compilation until a branch is added
     * here.
     */
    @TypeConverter
    fun fromActionType(type: IntakeEventActionType) = when (type) {
        IntakeEventActionType.OVERDUE -> IntakeEventActionType.OVERDUE.name
        IntakeEventActionType.UPCOMING -> IntakeEventActionType.UPCOMING.name
        IntakeEventActionType.TAKEN -> IntakeEventActionType.TAKEN.name
        IntakeEventActionType.SKIPPED -> IntakeEventActionType.SKIPPED.name
    }

    /**
     * Any other stored string throws, which fails the read of the whole row.
     */
    @TypeConverter
    fun toActionType(type: String) = when (type) {
        IntakeEventActionType.OVERDUE.name -> IntakeEventActionType.OVERDUE
        IntakeEventActionType.UPCOMING.name -> IntakeEventActionType.UPCOMING
        IntakeEventActionType.TAKEN.name -> IntakeEventActionType.TAKEN
        IntakeEventActionType.SKIPPED.name -> IntakeEventActionType.SKIPPED
        else -> throw IllegalArgumentException()
    }

}
