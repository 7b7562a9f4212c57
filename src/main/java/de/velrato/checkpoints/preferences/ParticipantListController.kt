/*
 * Turns a list of participant groups into Epoxy rows: one credits row first, then for each group a
 * title row, one row per name and a link row. Clicking a link row passes that group's link to the
 * callback given when the controller is created.
 */
package de.velrato.checkpoints.preferences

import com.airbnb.epoxy.TypedEpoxyController
import de.velrato.checkpoints.ParticipantCreditsBindingModel_
import de.velrato.checkpoints.ParticipantLinkBindingModel_
import de.velrato.checkpoints.ParticipantNameBindingModel_
import de.velrato.checkpoints.ParticipantTitleBindingModel_

/**
 * The typed epoxy controller for the participant.
 * This controller handles clicks from the [ParticipantLinkBindingModel_];
 * the other elements are only added in [buildModels].
 */
class ParticipantListController(
        val onLinkClickListener: (url: String) -> Unit
) : TypedEpoxyController<List<ParticipantLevel>>() {

    /**
     * Runs again on each setData call and rebuilds the whole list, so an empty list yields only
     * the credits row.
     */
    override fun buildModels(data: List<ParticipantLevel>) {

        add(
                ParticipantCreditsBindingModel_()
                        .id("credits")
        )

        // Title and link ids are prefixed with the group title, so a group titled "Sponsors" gets
        // "title_Sponsors" and "link_Sponsors".
        data.forEach { item ->

            add(
                    ParticipantTitleBindingModel_()
                            .id("title_${item.title}")
                            .title(item.title)
            )

            item.names.forEach {
                add(
                        ParticipantNameBindingModel_()
                                .id(it)
                                .name(it)
                )
            }

            // The click lambda captures this iteration's item, so each link row opens its own
            // group's link.
            add(
                    ParticipantLinkBindingModel_()
                            .id("link_${item.title}")
                            .onLinkClicked { _, _, _, _ ->
                                onLinkClickListener(item.link)
                            }
            )
        }
    }
}
