/*
 * A callback that hands a clicked timeline event to the view model's intakeEventClicked; it takes
 * any TimelineEventModel, not one subtype.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.TimelineEventModel

internal class IntakeEventReference(private val receiver: TimelineFragmentViewModel) :
    (TimelineEventModel) -> Unit {

    override fun invoke(p1: TimelineEventModel) = dispatchClick(p1)

    fun dispatchClick(ev: TimelineEventModel) {
        receiver.intakeEventClicked(ev)
    }

}
