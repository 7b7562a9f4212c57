/*
 * Room row of the schedules table: an hour, a minute and an amount, belonging to one intake row.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import org.threeten.bp.LocalDateTime

/**
 * Deleting an intake deletes its schedules, and a changed intake_id is carried over into intakeId;
 * the index on intakeId lets those lookups avoid a table scan.
 */
@Entity(
        tableName = "schedules",
        foreignKeys = [
            ForeignKey(
                    entity = IntakeData::class,
                    parentColumns = ["intake_id"],
                    childColumns = ["intakeId"],
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.CASCADE
            )
        ]
)
data class ScheduleEntity2(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "schedule_id")
        val id: Long,
        val hour: Int,
        val minute: Int,
        val amount: Double,
        @ColumnInfo(index = true)
        val intakeId: Long,
        val creationDateTime: LocalDateTime
)
