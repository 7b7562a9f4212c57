/*
 * Routes a click on a selected-trigger Epoxy model to the craving input controller, which is asked
 * to remove that model's trigger entry.
 */
package feature.craving

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import library.data.entity.craving.TriggerEntity

internal class RemoveTriggerClickListener(
    entry: TriggerEntity,
    private val controller: CravingInputListController
) : OnModelClickListener<TriggerSelectedModel, DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * Takes the entry from the clicked model itself; the holder, clicked view and adapter position
     * are not consulted.
     */
    override fun onClick(
        model: TriggerSelectedModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        clickedView: View,
        position: Int
    ) = controller.onRemoveTriggerEntryClicked(model.entry)
}
