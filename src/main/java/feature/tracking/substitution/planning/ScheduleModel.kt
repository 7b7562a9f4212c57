/*
 * Describes one dose time slot in the planning form, where hour and minute stay -1 until a time is
 * picked.
 */
package feature.tracking.substitution.planning

import java.util.UUID

import library.core.util.parseWithLocale

import org.threeten.bp.LocalDateTime

data class ScheduleModel(
    val modelId: String = UUID.randomUUID().toString(),
    val entityId: Long = 0,
    val isTimeSelected: Boolean = false,
    val amount: Double = 0.0,
    val hour: Int = -1,
    val minute: Int = -1,
    val intakeId: Long = 0,
    val creationDate: LocalDateTime = LocalDateTime.now()
) {
    /**
     * Computed once per instance; copy builds a new instance, so it still follows amount changes.
     */
    private val amountPositive = amount > 0

    val amountText: String
        get() = amount.parseWithLocale().run { if (this == "0") "" else this }

    /**
     * E.g. hour 7 and minute 5 give 07:05, while an unset slot gives -1:-1.
     */
    val timeText: String
        get() = hour.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0')

    fun hasAmount(): Boolean = amountPositive
}
