/*
 * Passes a click on a selected-reason Epoxy model to the list controller, which is asked to remove
 * that model's trigger entry.
 */
package feature.mood

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import library.data.entity.mood.MoodReasonEntity

internal class RemoveTriggerClickListener(entity: MoodReasonEntity, val controller: MoodInputListController) : OnModelClickListener<ReasonSelectedModel, DataBindingEpoxyModel.DataBindingHolder> {
    override fun onClick(model: ReasonSelectedModel, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
        // The entry comes from the clicked model; the holder, view and position are not used.
        controller.onRemoveTriggerEntryClicked(model.entry)
    }
}
