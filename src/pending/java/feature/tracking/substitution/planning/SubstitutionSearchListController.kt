/*
 * Builds one row per substitution medication, keyed by agent, with its alternative names joined
 * into a single string. A lone empty-state row is added only when the list is empty. Because item
 * rows and the empty row never appear together, a tapped row's position equals its index in the
 * list the controller was given.
 */
package feature.tracking.substitution.planning

import com.airbnb.epoxy.TypedEpoxyController
import feature.tracking.EmptyStateModel_
import feature.tracking.MedicationItemModel_
import library.data.entity.intake.SubstitutionMedicationEntity

class SubstitutionSearchListController(
    val listener: (Int) -> Unit
) : TypedEpoxyController<List<SubstitutionMedicationEntity>>() {
    override fun buildModels(items: List<SubstitutionMedicationEntity>) {
        items.forEach {
            MedicationItemModel_()
                .id(it.agent)
                .agent(it.agent)
                .alternativeNames(it.alternativeNames.joinToString())
                .onClick { _, _, _, position ->
                    listener.invoke(position)
                }
                .addTo(this)
        }

        if (items.isEmpty()) {
            EmptyStateModel_()
                .id("empty")
                .addTo(this)
        }
    }
}
