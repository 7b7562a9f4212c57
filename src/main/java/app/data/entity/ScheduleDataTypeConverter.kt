/*
 * Room converters that store a ScheduleDataType as its enum name text.
 */
package app.data.entity

import androidx.room.TypeConverter

import library.storage.db.model.ScheduleDataType

class ScheduleDataTypeConverter {

    @TypeConverter
    fun fromScheduleDataType(type: ScheduleDataType): String {
        // This when has no else, so it compiles only while every enum constant has a branch.
        return when (type) {
            ScheduleDataType.SUBSTITUTION -> ScheduleDataType.SUBSTITUTION.name
        }
    }

    @TypeConverter
    fun toScheduleDataType(type: String): ScheduleDataType {
        // Stored text that matches no name throws IllegalArgumentException when the row is read.
        return when (type) {
            ScheduleDataType.SUBSTITUTION.name -> ScheduleDataType.SUBSTITUTION
            else -> throw IllegalArgumentException()
        }
    }

}
