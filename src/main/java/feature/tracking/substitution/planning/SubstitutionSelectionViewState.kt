/*
 * Holds the planning form state: the chosen substitution product, its time slots with one blank
 * slot by default, and whether validation was requested.
 */
package feature.tracking.substitution.planning

import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType

data class SubstitutionSelectionViewState(
    val selectedProduct: IntakeEntity = IntakeEntity(
        type = IntakeEntityType.SUBSTITUTION
    ),
    val selectedTimes: List<ScheduleModel> = mutableListOf(ScheduleModel()),
    val validateInput: Boolean = false
) {
    fun isValid(): Boolean {
        val productSelected = selectedProduct.isProductSet()
        // The fold starts at true, so an empty slot list passes; otherwise each slot needs an
        // amount above zero and a picked time.
        val timeSlotSelectionComplete = selectedTimes.fold(true) { acc, cur -> acc && cur.hasAmount() && cur.isTimeSelected }

        return productSelected && timeSlotSelectionComplete
    }

    fun hasMultipleTimes() = selectedTimes.size > 1
}
