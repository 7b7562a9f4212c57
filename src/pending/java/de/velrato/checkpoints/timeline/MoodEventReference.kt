/*
 * Wraps the view model so that a clicked mood event, passed in as a plain function call, reaches
 * moodEventClicked.
 */
package de.velrato.checkpoints.timeline

import de.velrato.checkpoints.model.TimelineEventModel

internal class MoodEventReference(private val receiver: TimelineFragmentViewModel) :
    (TimelineEventModel.MoodEventModel) -> Unit {

    override fun invoke(p1: TimelineEventModel.MoodEventModel) = dispatchClick(p1)

    fun dispatchClick(ev: TimelineEventModel.MoodEventModel) = receiver.moodEventClicked(ev)

}
