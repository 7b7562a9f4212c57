/*
 * The callback for the taken action on an overdue timeline event; invoking it calls
 * overDueEventTakenClicked with that event.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.TimelineEventModel

internal class OverdueEventTakenReference(private val receiver: TimelineFragmentViewModel) :
    (TimelineEventModel) -> Unit {

    override fun invoke(p1: TimelineEventModel) = dispatchClick(p1)

    fun dispatchClick(ev: TimelineEventModel) {
        receiver.overDueEventTakenClicked(ev)
    }

}
