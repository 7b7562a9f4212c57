/*
 * Turns the view model's consumption-click handler into a function value, so the timeline list can
 * call it directly with the clicked consumption event.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.TimelineEventModel

internal class ConsumptionEventReference(private val receiver: TimelineFragmentViewModel) :
    (TimelineEventModel.ConsumptionEventModel) -> Unit {

    override fun invoke(p1: TimelineEventModel.ConsumptionEventModel) = dispatchClick(p1)

    fun dispatchClick(ev: TimelineEventModel.ConsumptionEventModel) {
        receiver.consumptionEventClicked(ev)
    }

}
