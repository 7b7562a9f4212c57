/*
 * A query result, not a table, that pairs an intake's columns with a schedule's columns.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.TypeConverters

@TypeConverters(ScheduleDataTypeConverter::class)
data class IntakeScheduleData(
        @Embedded
        val intake: IntakeData,
        @Embedded
        val schedule: ScheduleEntity2
)
