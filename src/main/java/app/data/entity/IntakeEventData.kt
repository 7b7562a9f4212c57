/*
 * Defines intake_events. Each row flattens a full IntakeData into its own columns, next to the
 * event's time, amount, action and depot fields.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import library.storage.db.model.IntakeEventActionType
import org.threeten.bp.LocalDateTime

/**
 * The event id column is named intake_event_id so it does not clash with the embedded intake_id
 * column.
 */
@Entity(tableName = "intake_events")
@TypeConverters(IntakeEventActionConverter::class, LocalDateTimeConverter::class)
data class IntakeEventData(
        @ColumnInfo(name = "intake_event_id")
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        @Embedded
        val intake: IntakeData,
        val eventDate: LocalDateTime,
        val eventAmount: Double,
        val eventAction: IntakeEventActionType,
        val isDepotIntake: Boolean,
        val depotSize: String
)
