/*
 * Turns each TimelineData snapshot into an ordered Epoxy list with two parts, an upcoming section
 * above a timeline section. buildModels hands each section's state to a builder. The builder adds
 * a header, then either an empty-state row or one row per item, with the row type chosen by the
 * item's subtype. Rows only forward clicks to the callbacks given at construction. Each setData
 * call rebuilds the whole model list, and Epoxy diffs it against the previous one by model id.
 */
package de.velrato.checkpoints.timeline

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import common.emptystate.EmptyStateModel
import de.velrato.checkpoints.CravingModel
import de.velrato.checkpoints.ConsumptionModel
import de.velrato.checkpoints.MedicineModel
import de.velrato.checkpoints.MoodModel
import de.velrato.checkpoints.OverdueSubstitutionModel
import de.velrato.checkpoints.PlannedIntakeModel
import de.velrato.checkpoints.R
import de.velrato.checkpoints.ReminderModel
import de.velrato.checkpoints.ScheduledModel
import de.velrato.checkpoints.SectionHeaderModel
import de.velrato.checkpoints.data.TimelineData
import de.velrato.checkpoints.data.TimelineEvent
import de.velrato.checkpoints.data.UpcomingEvent

/**
 * The lambdas are the only way user actions leave the list. The controller never changes the data
 * itself, so any new state has to come back through another setData call.
 */
class TimelineListController(
    private val context: Context,
    val onMedicineTakenClicked: (UpcomingEvent.MedicineItem) -> Unit,
    val onMedicineSkippedClicked: (UpcomingEvent) -> Unit,
    val onOverDueMedicineTakenClicked: (TimelineEvent) -> Unit,
    val onOverDueMedicineSkippedClicked: (TimelineEvent) -> Unit,
    val onCravingItemClicked: (TimelineEvent.CravingEvent) -> Unit,
    val onPlannedIntakeItemClicked: (TimelineEvent) -> Unit,
    val onMoodItemClicked: (TimelineEvent.MoodEvent) -> Unit,
    val onConsumptionItemClicked: (TimelineEvent.ConsumptionEvent) -> Unit
) : TypedEpoxyController<TimelineData>() {

    /**
     * The order of the two calls fixes the on-screen order. If both states are loading, no models
     * are added and the list is empty.
     */
    override fun buildModels(data: TimelineData) {
        // Sections whose state is still loading are not shown
        if (data.upcoming !is UpcomingState.LoadingUpcomingState) {
            buildUpcomingSection(data.upcoming)
        }
        if (data.timeline !is TimelineState.LoadingTimelineState) {
            buildTimelineSection(data.timeline)
        }
    }

    /**
     * The header is added even for an empty state, so the title stays above the empty-state row. A
     * loaded state with no items shows the header alone.
     */
    private fun buildTimelineSection(newTimeline: TimelineState) {
        SectionHeaderModel().apply {
            id("upcoming_header")
            title(context.getString(R.string.timeline_events_divider_label))
        }.addTo(this)
        // Loading never reaches this point because buildModels filters it out.
        when (newTimeline) {
            TimelineState.EmptyTimelineState -> {
                EmptyStateModel().apply {
                    id("empty_state")
                }.addTo(this)
            }
            is TimelineState.LoadedTimelineState -> {
                buildTimelineItems(newTimeline)
            }
        }
    }

    /**
     * Model ids come from event.id() for every event type. Epoxy matches rows between builds by
     * id, so ids must not repeat within one build.
     */
    private fun buildTimelineItems(newTimeline: TimelineState.LoadedTimelineState) {
        // Rows follow the order of items(), so any sorting must happen before this point.
        newTimeline.items().forEach { event ->
            when (event) {
                is TimelineEvent.PlannedIntakeItem -> {
                    // Planned intakes, reminders and scheduled items all report taps through
                    // onPlannedIntakeItemClicked. The receiver has to tell them apart by the
                    // event's type.
                    PlannedIntakeModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onPlannedIntakeItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
                is TimelineEvent.OverdueSubstitutionItem -> {
                    // This row has separate taken and skipped handlers instead of one click
                    // handler.
                    buildOverdueSubstitutionItem(event)
                }
                is TimelineEvent.ReminderItem -> {
                    ReminderModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onPlannedIntakeItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
                is TimelineEvent.CravingEvent -> {
                    CravingModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onCravingItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
                is TimelineEvent.ScheduledItem -> {
                    ScheduledModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onPlannedIntakeItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
                is TimelineEvent.MoodEvent -> {
                    MoodModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onMoodItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
                is TimelineEvent.ConsumptionEvent -> {
                    ConsumptionModel()
                        .id(event.id())
                        .item(event)
                        .onClick { _, _, _, _ ->
                            onConsumptionItemClicked.invoke(event)
                        }
                        .addTo(this)
                }
            }
        }
    }

    /**
     * The empty-state id differs from the timeline one, so both empty rows can appear in the same
     * build.
     */
    private fun buildUpcomingSection(newUpcomingState: UpcomingState) {
        SectionHeaderModel().apply {
            id("timeline_header")
            title(context.getString(R.string.timeline_upcoming_divider_label))
        }.addTo(this)
        when (newUpcomingState) {
            UpcomingState.EmptyUpcomingState -> {
                EmptyStateModel().apply {
                    id("upcoming_empty_state")
                }.addTo(this)
            }
            is UpcomingState.LoadedUpcomingState -> {
                buildUpcomingItem(newUpcomingState)
            }
        }
    }

    /**
     * Only MedicineItem has a branch, so any other UpcomingEvent subtype adds no row.
     */
    private fun buildUpcomingItem(newUpcomingState: UpcomingState.LoadedUpcomingState) {
        newUpcomingState.items().forEach { item ->
            when (item) {
                is UpcomingEvent.MedicineItem -> {
                        MedicineModel()
                            .id(item.id())
                            .item(item)
                            .onTakenClick{ _, _, _, _ ->
                                onMedicineTakenClicked.invoke(item)
                            }
                            .onSkippedClick{ _, _, _, _ ->
                                onMedicineSkippedClicked.invoke(item)
                            }
                            .addTo(this)
                    }
            }
        }
    }

    /**
     * Both buttons forward the same item, typed only as TimelineEvent by the callbacks.
     */
    private fun buildOverdueSubstitutionItem(item: TimelineEvent.OverdueSubstitutionItem) {
        OverdueSubstitutionModel()
            .id(item.id())
            .item(item)
            .onTakenClick{ _, _, _, _ ->
                onOverDueMedicineTakenClicked.invoke(item)
            }
            .onSkippedClick{ _, _, _, _ ->
                onOverDueMedicineSkippedClicked.invoke(item)
            }
            .addTo(this)
    }
}
