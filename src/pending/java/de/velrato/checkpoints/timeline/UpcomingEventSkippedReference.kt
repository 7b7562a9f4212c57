/*
 * The callback for skipping an upcoming event: invoking it passes the event to the view model's
 * upcomingEventSkippedClicked.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.UpcomingEventModel

internal class UpcomingEventSkippedReference(private val receiver: TimelineFragmentViewModel) :
    (UpcomingEventModel) -> Unit {

    override fun invoke(p1: UpcomingEventModel) =
        dispatchClick(p1)

    fun dispatchClick(ev: UpcomingEventModel) {
        receiver.upcomingEventSkippedClicked(ev)
    }

}
