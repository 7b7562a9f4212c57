/*
 * Describes one timed dose: an amount at an hour and minute, tied to intakeId.
 */
package library.data.entity.intake

import org.threeten.bp.LocalDateTime

data class ScheduleEntity(
    val id: Long,
    val amount: Double,
    val hour: Int,
    val minute: Int,
    val intakeId: Long,
    val creationDate: LocalDateTime
)
