/*
 * Immutable screen state for an extra substitution intake entry, with defaults that describe a
 * blank form. Blank checks on product and unit are derived from it, and the intake date is offered
 * both as milliseconds and as a future check.
 */
package feature.tracking.substitution.intake.extra

import library.data.util.toMillis

import org.threeten.bp.LocalDateTime

data class SubstitutionExtraIntakeViewState(
    val entryId: Long = 0,
    val intakeId: Long = 0,
    val product: String = "",
    val intakeAmount: String = "",
    val validateInput: Boolean = false,
    val unit: String = "",
    val intakeDate: LocalDateTime = LocalDateTime.now(),
    val edit: Boolean = false,
    val isDepotInput: Boolean = false,
    val depotSize: String = ""
) {

    /**
     * Computed once when the object is built, so a copy() with a new product or unit recalculates
     * them.
     */
    val isProductNotEmpty = product.isNotBlank()
    val isUnitNotEmpty = unit.isNotBlank()

    val intakeDateMillis: Long
        get() = intakeDate.toMillis()

    // Compared against the current time on every access
    val isIntakeDateInFuture: Boolean
        get() = intakeDate.isAfter(LocalDateTime.now())
}
