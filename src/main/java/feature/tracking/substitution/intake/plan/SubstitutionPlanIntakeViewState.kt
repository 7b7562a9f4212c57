package feature.tracking.substitution.intake.plan

import library.core.util.parseWithLocale

/**
 * One planned intake as the screen shows it: the medication, the planned time, the time it was
 * taken and the amount as typed.
 */
data class SubstitutionPlanIntakeViewState(
    val intakeId: Long = -1L,
    val product: String = "",
    val medicineType: String = "",
    val intakeAmount: String = "",
    val intakeTimestamp: Long = 0L,
    val scheduleTimestamp: Long = 0L,
    val isValidateInput: Boolean = false
) {
    /**
     * The typed amount as a number; text that is no number counts as 0.
     */
    val amount: Double
        get() = intakeAmount.parseWithLocale()

    val isAmountZero: Boolean
        get() = amount <= 0.0

    fun formatIntakeAmount(): String = intakeAmount
}
