/*
 * A function object that passes a clicked craving event to the view model's cravingEventClicked,
 * so the list can treat it as a plain callback.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.TimelineEventModel

internal class CravingEventReference(private val receiver: TimelineFragmentViewModel) :
    (TimelineEventModel.CravingEventModel) -> Unit {

    override fun invoke(p1: TimelineEventModel.CravingEventModel) = dispatchClick(p1)

    fun dispatchClick(ev: TimelineEventModel.CravingEventModel) {
        receiver.cravingEventClicked(ev)
    }

}
