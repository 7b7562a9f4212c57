/*
 * A function value that takes only upcoming substitution events and passes each to
 * upcomingEventTakenClicked; the fragment gives it to TimelineListController along with the other
 * click references.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.UpcomingEventModel

/**
 * Click handler
 */
internal class UpcomingSubstitutionTakenReference(private val receiver: TimelineFragmentViewModel) :
    (UpcomingEventModel.UpcomingSubstitutionEventModel) -> Unit {

    override fun invoke(p1: UpcomingEventModel.UpcomingSubstitutionEventModel) =
        dispatchClick(p1)

    fun dispatchClick(ev: UpcomingEventModel.UpcomingSubstitutionEventModel) {
        receiver.upcomingEventTakenClicked(ev)
    }

}
