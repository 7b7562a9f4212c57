/*
 * Room row of scheduled_intake_events, recording the action taken on one intake at one scheduled
 * time.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverters

import library.storage.db.model.IntakeEventActionType

import org.threeten.bp.LocalDateTime

/**
 * The key pairs the embedded intake's intake_id with scheduleDate, so each intake has at most one
 * event per scheduled time.
 */
@Entity(
    tableName = "scheduled_intake_events",
    primaryKeys = ["intake_id", "scheduleDate"]
)
@TypeConverters(IntakeEventActionConverter::class)
data class ScheduledIntakeEvent(
    @Embedded val intake: IntakeData,
    val scheduleDate: LocalDateTime,
    val eventDate: LocalDateTime,
    val eventAmount: Double,
    val eventAction: IntakeEventActionType
)
