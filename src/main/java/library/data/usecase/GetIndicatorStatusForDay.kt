/*
 * Builds a live status summary for one calendar day from five areas: substitution intakes, mood,
 * consumption, cravings and objectives. Each area's streams are narrowed to the given day and
 * reduced to a status entity holding whether anything was recorded plus one area-specific flag. A
 * final combineLatest joins the five into a DayEntryStatusEntity, emitting once every source has
 * emitted and again whenever any of them changes.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import kotlin.math.ceil
import library.data.entity.calendar.ConsumptionStatusEntity
import library.data.entity.calendar.CravingStatusEntity
import library.data.entity.calendar.DayEntryStatusEntity
import library.data.entity.calendar.MoodStatusEntity
import library.data.entity.calendar.ObjectiveStatusEntity
import library.data.entity.calendar.SubstitutionStatusEntity
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import library.data.usecase.IntakeEventAction
import library.data.entity.intake.IntakeEventEntity.ScheduledIntakeEventEntity
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.CravingRepository
import library.data.repository.base.MoodRepository
import library.data.repository.base.SubstitutionRepository
import library.data.store.base.ObjectiveDataStore
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

/**
 * The executor arguments go straight to FlowableUseCase; repositories and the data store are only
 * read inside buildUseCaseObservable.
 */
class GetIndicatorStatusForDay(
    private val substitutionRepository: SubstitutionRepository,
    private val moodRepository: MoodRepository,
    private val consumptionRepository: ConsumptionRepository,
    private val cravingRepository: CravingRepository,
    private val dataStore: ObjectiveDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<DayEntryStatusEntity, GetIndicatorStatusForDay.EventStatusParam>(threadExecutor, postExecutionThread) {

    data class EventStatusParam(val day: LocalDate)

    override fun buildUseCaseObservable(
        params: EventStatusParam
    ): Flowable<DayEntryStatusEntity> {

        /**
         * Scheduled intakes are queried per day by the repository, while unplanned intakes arrive
         * as the full list and are filtered by local date below.
         */
        val scheduledIntakeEntities =
            substitutionRepository.getScheduledIntakeEntitiesForDayStream(params.day)

        val unplannedIntakeEvents = substitutionRepository.getUnplannedIntakeEntitiesStream()
            .map { list ->
                list.filter { it.intakeDate.toLocalDate() == params.day }
            }


        /**
         * hasEntries needs either list non-empty; the second flag needs an unplanned intake or a
         * scheduled intake whose action is TAKEN, so a day with only untaken scheduled intakes
         * yields (true, false).
         */
        val subStatusFlowable = Flowable.combineLatest(
            scheduledIntakeEntities,
            unplannedIntakeEvents,
            BiFunction<
                    List<ScheduledIntakeEventEntity>,
                    List<UnplannedIntakeEventEntity>,
                    SubstitutionStatusEntity> { scheduledIntakeEntities, unplannedIntakeEvents ->
                val hasEntries =
                    scheduledIntakeEntities.isNotEmpty() || unplannedIntakeEvents.isNotEmpty()

                val containsTakenBrevalentSub: Boolean =
                    scheduledIntakeEntities.any { it.action == IntakeEventAction.TAKEN }

                val hasSubstitutionAdded = containsTakenBrevalentSub || unplannedIntakeEvents.isNotEmpty()

                SubstitutionStatusEntity(hasEntries, hasSubstitutionAdded)
            }
        )


        /**
         * Grouping by local date and reading the requested day keeps only that day's entries; a
         * day with none maps to an empty list, not null.
         */
        val moodEvents = moodRepository.getMoodEventsOnceAndStream()
            .map { entries ->
                entries.groupBy { it.entryDate.toLocalDate() }
                    .get(params.day) ?: emptyList()
            }

        val moodEventStatus = moodEvents
            .map { events ->

                val hasMood = events.isNotEmpty()

                // Ordinals are averaged and rounded up, so 2 and 3 give 2.5, then 3. An empty list
                // averages to NaN, and any comparison with NaN is false, so the second flag is
                // then false.
                val moodMiddleValue = Math.ceil(events.map { it.moodValue.ordinal.toDouble() }.average())
                val middleMoodValueRegardsToGood = moodMiddleValue >= MoodValueScale.GOOD.ordinal

                MoodStatusEntity(hasMood, middleMoodValueRegardsToGood)
            }

        val dayMarkedAsNonConsumption =
            consumptionRepository.isDayMarkAsNonConsumptionStream(params.day)

        val consumptionEvents = consumptionRepository.getConsumptionEventsOnceAndStream()
            .map { cEvents ->
                cEvents.groupBy { it.eventTime.toLocalDate() }
                    .get(params.day) ?: emptyList()
            }

        /**
         * hasConsumption is true when the day is marked or has events; the second flag is true
         * only when the day is marked and has no events, so a marked day with events gives (true,
         * false).
         */
        val consumptionStatus = Flowable.combineLatest(
            dayMarkedAsNonConsumption,
            consumptionEvents,
            BiFunction<Boolean,
                    List<ConsumptionEntity>,
                    ConsumptionStatusEntity> { isDayMarkedAsNonCravingBool, consumptionEvents ->

                val hasConsumption = isDayMarkedAsNonCravingBool || (consumptionEvents.isNotEmpty())

                val hasDayWithoutConsumptions = (isDayMarkedAsNonCravingBool && consumptionEvents.isEmpty())

                ConsumptionStatusEntity(hasConsumption, hasDayWithoutConsumptions)
            }
        )

        val dayMarkedAsNonCraving = cravingRepository.isDayMarkedAsNonCraving(params.day)

        val cravingEvents = cravingRepository.getCravingEventsOnceAndStream()
            .map { cEvents ->
                cEvents.groupBy { it.entryDate.toLocalDate() }
                    .get(params.day) ?: emptyList()
            }

        /**
         * On an unmarked day with no events both flags are false; on a marked day with no events
         * both are true.
         */
        val cravingStatus = Flowable.combineLatest(
            dayMarkedAsNonCraving,
            cravingEvents,
            BiFunction<Boolean,
                    List<CravingEntity>,
                    CravingStatusEntity> { isNonCravingDay, cEvents ->

                val hasCraving = isNonCravingDay || (cEvents.isNotEmpty())

                // With events, the mean intensity is divided by 34 and rounded up before comparing
                // to MEDIUM's ordinal: intensities 50 and 70 give mean 60, 60 / 34 ≈ 1.76, rounded
                // to 2. An empty list yields NaN, making the comparison false.
                val beneathCravingTreshold = (isNonCravingDay && cEvents.isEmpty()) || (cEvents
                    .map { it.cravingIntensity }
                    .average()
                    .let { avg -> ceil(avg / 34) }
                    < CravingIntensityScale.MEDIUM.ordinal)

                CravingStatusEntity(hasCraving, beneathCravingTreshold)
            }
        )

        val accomplishedObjectiveStream = dataStore.streamAccomplishedObjectivesForDay(params.day)

        val unaccomplishedObjectiveStream =
            dataStore.streamUnaccomplishedObjectivesForDay(params.day)

        /**
         * hasEntries is true if either list is non-empty; the second flag is true exactly when the
         * unaccomplished list is empty, which includes a day with no objectives at all.
         */
        val objectiveFlowable = Flowable.combineLatest(
            accomplishedObjectiveStream,
            unaccomplishedObjectiveStream,
            BiFunction<
                    List<Any>,
                    List<Any>,
                    ObjectiveStatusEntity> { accomplishedObjectives, unaccomplishedObjectives ->

                val hasEntries = accomplishedObjectives.isNotEmpty() || unaccomplishedObjectives.isNotEmpty()
                val containsAtLeastOneObjectiveNotReached =
                    unaccomplishedObjectives.isEmpty()

                ObjectiveStatusEntity(hasEntries, containsAtLeastOneObjectiveNotReached)
            }
        )

        /**
         * Until all five status streams have emitted, nothing comes out, so one silent source
         * holds back the result. The constructor takes consumption before craving and mood, an
         * order different from the combine arguments.
         */
        return Flowable.combineLatest(
            subStatusFlowable,
            moodEventStatus,
            consumptionStatus,
            cravingStatus,
            objectiveFlowable,
            Function5<
                    SubstitutionStatusEntity,
                    MoodStatusEntity,
                    ConsumptionStatusEntity,
                    CravingStatusEntity,
                    ObjectiveStatusEntity,
                    DayEntryStatusEntity> { subStatus, moodStatus, consumptionStatus, cravingStatus, objectiveStatus ->

                DayEntryStatusEntity(
                    subStatus,
                    consumptionStatus,
                    cravingStatus,
                    moodStatus,
                    objectiveStatus
                )
            }
        )
    }
}
