/*
 * Builds the scrolling list for a single calendar day from a pair of event data and per-day status
 * flags. buildModels reads the selected filter and either emits all five sections or only the
 * matching one. Each section starts with a divider carrying status markers, followed by either a
 * placeholder row, a mark-none row, or one row per event. Row clicks go to itemHandler.
 * Quick-action buttons go to actionHandler: the mark-none button, the objective checkbox and the
 * taken/skipped buttons. The order of the section calls is the order the rows appear on screen.
 */
package feature.calendar

import com.airbnb.epoxy.TypedEpoxyController
import library.data.entity.calendar.ConsumptionStatusEntity
import library.data.entity.calendar.CravingStatusEntity
import library.data.entity.calendar.DayEntryStatusEntity
import library.data.entity.calendar.MoodStatusEntity
import library.data.entity.calendar.ObjectiveStatusEntity
import library.data.entity.calendar.SubstitutionStatusEntity
import library.data.usecase.CalendarFilter.ConsumptionFilter
import library.data.usecase.CalendarFilter.CravingFilter
import library.data.usecase.CalendarFilter.MoodFilter
import library.data.usecase.CalendarFilter.NoFilter
import library.data.usecase.CalendarFilter.ObjectiveFilter
import library.data.usecase.CalendarFilter.SubstitutionFilter
import org.threeten.bp.LocalDate

/**
 * Data arrives through TypedEpoxyController.setData, which schedules a call to buildModels. Both
 * handlers live as long as the controller, and every click lambda built here captures them.
 */
class DayListController(private val itemHandler: ItemHandler, private val actionHandler: ActionHandler) :
    TypedEpoxyController<Pair<CombinedEventsModel, DayEntryStatusEntity>>() {

    /**
     * Sections are emitted in this fixed order: substitution, objective, mood, craving,
     * consumption. Each section uses its own fixed ids, such as "div_mood" and "no_entries_mood",
     * so the five sections never collide when built together in one pass.
     */
    private fun createAllItem(combinedEvents: CombinedEventsModel, dayEntryStatusEntity: DayEntryStatusEntity) {
        createSubstitutionItems(combinedEvents.substitutionEvents, dayEntryStatusEntity.substitution)
        createObjectiveItems(combinedEvents.objectiveEvents, dayEntryStatusEntity.objective)
        createMoodItems(combinedEvents.moodModels, dayEntryStatusEntity.mood)
        createCravingItems(
            combinedEvents.cravingEvents,
            combinedEvents.markedNonCraving,
            dayEntryStatusEntity.craving
        )
        createConsumptionItems(
            combinedEvents.consumptionEvents,
            combinedEvents.markedNonConsumption,
            dayEntryStatusEntity.consumption
        )
    }

    /**
     * There are three outcomes. If there are no events and the day is not marked, the list shows
     * the normal title plus a mark-none row. If there are no events and the day is marked, it
     * shows the empty title and nothing else. If events exist, it shows the normal title and one
     * row per event, whatever the mark flag says.
     */
    private fun createConsumptionItems(
        consumptionEvents: List<EventModel.ConsumptionEventModel>,
        isMarkedNonConsumption: Boolean,
        consumptionStatusEntity: ConsumptionStatusEntity
    ) {
        consumptionDividerModel {
            id("div_consumption")
            if (consumptionEvents.isEmpty() && isMarkedNonConsumption)
                setPosition(CalendarStrings.CONSUMPTION_EMPTY_TITLE)
            else
                setPosition(CalendarStrings.CONSUMPTION_TITLE)
            setSelected(consumptionStatusEntity.entryExists)
            setHighlighted(consumptionStatusEntity.isAbstinence)
        }
        // The mark-none row appears only while the day has neither events nor a mark. Once it is
        // marked, the row disappears and the divider above switches to the empty title instead.
        if (consumptionEvents.isEmpty() && !isMarkedNonConsumption) {
            markNonConsumptionModel {
                id("mark_non_consumption")
                nonConsumptionClick { actionHandler.onNoConsumptionActionClick() }
                consumptionClick { itemHandler.onNoConsumptionClick() }
            }
        } else
            consumptionEvents.map {
                consumptionItemModel {
                    id(it.stableKey())
                    item(it)
                    onConsumptionItemClicked { _ ->
                        itemHandler.onConsumptionClick(it.id)
                    }
                }
            }
    }

    /**
     * Follows the same three-way logic as createConsumptionItems. With no events and no mark, it
     * shows the normal label and a mark-none row. With no events but a mark, it shows the empty
     * label alone. With any events, it shows the normal label and the event rows.
     */
    private fun createCravingItems(
        cravingEvents: List<EventModel.CravingEventModel>,
        isMarkedNonCraving: Boolean,
        cravingStatusEntity: CravingStatusEntity
    ) {
        cravingDividerModel {
            id("div_craving")
            if (cravingEvents.isEmpty() && isMarkedNonCraving)
                setLabel(CalendarStrings.CRAVING_EMPTY_TITLE)
            else
                setLabel(CalendarStrings.CRAVING_TITLE)
            setShowIndicator(cravingStatusEntity.entryExists)
            // The divider's non-craving flag comes straight from cravingBelowMid in the status
            // entity, not from the event list shown below it.
            setIsNonCraving(cravingStatusEntity.cravingBelowMid)
        }
        if (cravingEvents.isEmpty() && !isMarkedNonCraving) {
            markNonCravingModel {
                id("mark_non_craving")
                nonCravingClick { actionHandler.onNoCravingActionClick() }
                cravingClick { itemHandler.onNoCravingClick() }
            }
        } else
            cravingEvents.map {
                cravingItemModel {
                    id(it.stableKey())
                    setItemAction(it)
                    setOnClick { _ -> itemHandler.onCravingClick(it.id) }
                }
            }

    }

    /**
     * Unlike craving and consumption, mood has no mark-none option. An empty list always shows the
     * shared placeholder row under a mood-specific id.
     */
    private fun createMoodItems(
        moodModels: List<EventModel.MoodEventModel>,
        moodStatusEntity: MoodStatusEntity
    ) {
        moodDividerModel {
            id("div_mood")
            setLabel(CalendarStrings.MOOD_TITLE)
            setShowIndicator(moodStatusEntity.entryExists)
            setFillMarker(moodStatusEntity.moodValueAtMid)
        }
        if (moodModels.isEmpty()) {
            timelineNoEntriesModel { id("no_entries_mood") }
        } else {
            moodModels.map {
                moodItemModel {
                    id(it.stableKey())
                    setItem(it)
                    setOnItemClicked { _ -> itemHandler.onMoodClick(it.id) }
                }
            }
        }
    }

    /**
     * Each objective event is drawn in one of two ways, chosen by its accomplished flag. Both
     * kinds open the objective through itemHandler with its id and date.
     */
    private fun createObjectiveItems(
        objectiveModels: List<EventModel.ObjectiveEventModel>,
        objectiveStatusEntity: ObjectiveStatusEntity
    ) {
        objectiveDividerModel {
            id("div_objective")
            setLabel(CalendarStrings.OBJECTIVE_TITLE)
            setShowIndicator(objectiveStatusEntity.goalExists)
            setFillMarker(objectiveStatusEntity.allGoalsAchieved)
        }
        if (objectiveModels.isEmpty()) {
            timelineNoEntriesModel { id("no_entries_objective") }
        } else {
            objectiveModels.map {
                // Accomplished objectives get only the open-click handler and no checkbox
                // callback. Because of this, the action handler can only be reached from
                // objectives that are not yet accomplished.
                if (it.accomplished) {
                    objectiveAccomplishedModel {
                        id(it.stableKey())
                        setItem(it)
                        setObjectiveClicked { model, _, _, _ ->
                            itemHandler.onObjectiveClick(
                                model.item.id,
                                model.item.date
                            )
                        }
                    }
                } else {
                    objectiveItemModel {
                        id(it.stableKey())
                        setItem(it)
                        // The handler reads id, date and accomplished from model.item, the item
                        // bound to the clicked row. The flag sent is therefore the state before
                        // the click: false for every row built in this branch.
                        setOnObjectiveCheckboxClicked { model, _, _, _ ->
                            actionHandler.onObjectiveActionClick(
                                model.item.id,
                                model.item.date,
                                model.item.accomplished
                            )
                        }
                        setObjectiveClicked { model, _, _, _ ->
                            itemHandler.onObjectiveClick(model.item.id, model.item.date)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the section matching the selected filter is built. For example, MoodFilter produces
     * just the mood divider and the mood rows or placeholder, and NoFilter delegates to
     * createAllItem for all five sections.
     */
    override fun buildModels(dataPair: Pair<CombinedEventsModel, DayEntryStatusEntity>) {
        val (combinedEvents, dayEntryStatus) = dataPair
        when (combinedEvents.selectedFilter) {
            NoFilter -> createAllItem(
                combinedEvents,
                dayEntryStatus
            )
            CravingFilter -> createCravingItems(
                combinedEvents.cravingEvents,
                combinedEvents.markedNonCraving,
                dayEntryStatus.craving
            )
            ConsumptionFilter -> createConsumptionItems(
                combinedEvents.consumptionEvents,
                combinedEvents.markedNonConsumption,
                dayEntryStatus.consumption
            )
            MoodFilter -> createMoodItems(
                combinedEvents.moodModels,
                dayEntryStatus.mood
            )
            SubstitutionFilter -> createSubstitutionItems(
                combinedEvents.substitutionEvents,
                dayEntryStatus.substitution
            )
            ObjectiveFilter -> createObjectiveItems(
                combinedEvents.objectiveEvents,
                dayEntryStatus.objective
            )
        }
    }

    /**
     * Public, unlike the other section builders. Rows are created by direct construction plus
     * add(), not by the generated builder calls, and each of the five event subtypes gets its own
     * row class. Taken and skipped rows offer only an entry click. Overdue and upcoming rows also
     * offer taken and skipped actions. Extra rows call onSubstitutionClick with entryId instead of
     * the intake callbacks.
     */
    fun createSubstitutionItems(
        plannedSubstitution: List<EventModel.SubstitutionEventModel>,
        markerStatus: SubstitutionStatusEntity
    ) {
        substitutionDividerModel {
            id("div_substitution")
            setLabel(CalendarStrings.SUBSTITUTION_TITLE)
            setShowIndicator(markerStatus.planOrEntryExists)
            setFillMarker(markerStatus.anySubstitutionTaken)
        }
        if (plannedSubstitution.isEmpty()) {
            timelineNoEntriesModel { id("no_entries_substitution") }
        } else {
            // A when statement over the event's runtime subtype. Each branch adds exactly one row,
            // keyed by the event's stableKey.
            plannedSubstitution.forEach {
                when (it) {
                    is EventModel.SubstitutionEventModel.TakenSubstitutionEventModel -> add(SubstitutionItemTakenModel()
                        .apply {
                            id(it.stableKey())
                            item(it)
                            // The entry click passes the amount as text via toString. The taken
                            // action further down passes the raw Double instead.
                            onIntakeItemClicked { _ ->
                                itemHandler.onSubstitutionEntryClick(
                                    it.intakeId,
                                    it.amount.toString(),
                                    it.scheduleDateMillis
                                )
                            }

                        })
                    is EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel -> add(SubstitutionItemOverdueModel()
                        .apply {
                            id(it.stableKey())
                            item(it)
                            onIntakeItemClicked { _ ->
                                itemHandler.onSubstitutionEntryClick(
                                    it.intakeId,
                                    it.amount.toString(),
                                    it.scheduleDateMillis
                                )
                            }
                            // For overdue events, the taken action sends intakeId, schedule millis
                            // and amount. The skipped action sends intakeId and schedule millis
                            // only.
                            onMedicineTakenClicked { _ ->
                                actionHandler.onSubstitutionActionClick(
                                    it.intakeId,
                                    it.scheduleDateMillis,
                                    it.amount
                                )
                            }
                            onMedicineSkippedClicked { _ ->
                                actionHandler.onSubstitutionRemoveClick(
                                    it.intakeId,
                                    it.scheduleDateMillis
                                )
                            }
                        })
                    is EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel -> add(SubstitutionItemSkippedModel()
                        .apply {
                            id(it.stableKey())
                            item(it)
                            onIntakeItemClicked { _ ->
                                itemHandler.onSubstitutionEntryClick(
                                    it.intakeId,
                                    it.amount.toString(),
                                    it.scheduleDateMillis
                                )
                            }
                        })
                    is EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel -> add(SubstitutionItemUpcomingModel()
                        .apply {
                            // This row class uses set-prefixed setters, while the taken, overdue
                            // and skipped rows use unprefixed ones. The callbacks wired are the
                            // same as for overdue rows.
                            id(it.stableKey())
                            setItem(it)
                            setOnIntakeItemClicked { _ ->
                                itemHandler.onSubstitutionEntryClick(
                                    it.intakeId,
                                    it.amount.toString(),
                                    it.scheduleDateMillis
                                )
                            }
                            setOnMedicineTakenClicked { _ ->
                                actionHandler.onSubstitutionActionClick(
                                    it.intakeId,
                                    it.scheduleDateMillis,
                                    it.amount
                                )
                            }
                            setOnMedicineSkippedClicked { _ ->
                                actionHandler.onSubstitutionRemoveClick(
                                    it.intakeId,
                                    it.scheduleDateMillis
                                )
                            }
                        })
                    is EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel -> add(SubstitutionItemExtraModel()
                        .apply {
                            id(it.stableKey())
                            setItem(it)
                            setOnIntakeItemClicked { _ ->
                                itemHandler.onSubstitutionClick(it.entryId)
                            }
                        })
                }
            }
        }
    }


    /**
     * Receives the button-style actions: marking a day as having no craving or no consumption,
     * marking an intake taken or skipped, and toggling an objective. Schedule dates are passed as
     * epoch millis taken from scheduleDateMillis.
     */
    interface ActionHandler {
        fun onNoCravingActionClick()
        fun onNoConsumptionActionClick()
        fun onSubstitutionRemoveClick(intakeId: Long, scheduleDate: Long)
        fun onSubstitutionActionClick(intakeId: Long, scheduleDate: Long, amount: Double)
        /**
         * isAchieved receives the objective's accomplished value as it was when the row was built.
         */
        fun onObjectiveActionClick(id: Long, entryDate: LocalDate, isAchieved: Boolean)
    }

    /**
     * Receives clicks on rows and on the mark-none row's main area. Each call carries the ids
     * needed to open the matching entry.
     */
    interface ItemHandler {
        fun onNoCravingClick()
        fun onCravingClick(id: Long)
        fun onNoConsumptionClick()
        fun onConsumptionClick(id: Long)
        fun onMoodClick(entryId: Long)
        /**
         * amount arrives as the Double's toString text, and scheduleDate as epoch millis.
         */
        fun onSubstitutionEntryClick(intakeId: Long, amount: String, scheduleDate: Long)
        /**
         * Called only for extra substitution events, and it receives their entryId even though the
         * parameter is named intakeId.
         */
        fun onSubstitutionClick(intakeId: Long)
        fun onObjectiveClick(id: Long, entryDate: LocalDate)

    }
}
