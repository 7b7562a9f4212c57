/*
 * Builds an Epoxy list with one row per substance, or a single empty-state row when the list is
 * empty. Each row's click is forwarded to the listener.
 */
package feature.consumption

import com.airbnb.epoxy.TypedEpoxyController
import library.data.entity.substance.SubstanceEntity

class ConsumptionSearchListController(
        val listener: (SubstanceEntity) -> Unit
) : TypedEpoxyController<List<SubstanceEntity>>() {

    override fun buildModels(items: List<SubstanceEntity>) {
        items.forEach { substance ->
            add(SubstanceModel().apply {
                // The model id comes from the substance name, so Epoxy tells rows apart by name.
                id(substance.name)
                item(substance)
                onClick(SubstanceClickListener(substance, this@ConsumptionSearchListController))
            })
        }

        if (items.isEmpty()) {
            add(EmptyStateModel().apply { id("empty") })
        }
    }

}
