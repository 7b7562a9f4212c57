/*
 * Handles clicks on Epoxy substance rows by passing the clicked model's item to the controller's
 * listener, so the controller decides what a selection does.
 */
package feature.consumption

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import library.data.entity.substance.SubstanceEntity

internal class ItemClickHandler(
    entity: SubstanceEntity,
    private val controller: ConsumptionSearchListController
) : OnModelClickListener<ConsumptionSubstanceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(
        model: ConsumptionSubstanceBindingModel_,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        clickedView: View,
        position: Int
    ) {
        // Only the model's item is passed on; the holder, clicked view and position are not used.
        controller.listener(model.item())
    }
}
