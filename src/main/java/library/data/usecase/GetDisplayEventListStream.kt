/*
 * Builds a reactive stream that describes one calendar day's recorded events for display. The use
 * case entry point uses the requested filter to choose between two shapes. One is a combined
 * stream of every event category, the objective information and the two day-marking flags. The
 * other is a single category's stream wrapped in a DayEntryEntity. Each category helper takes a
 * repository stream of events, keeps those whose timestamp falls on the requested date and sorts
 * them by time. Each upstream emission therefore yields a fresh list for the day.
 */
package library.data.usecase

import io.reactivex.Flowable

import io.reactivex.rxkotlin.Flowables

import library.data.entity.calendar.DayEntryEntity
import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.CravingRepository
import library.data.repository.base.MoodRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase
import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase
import library.data.usecase.statistic.StreamObjectiveInformationForDayUsecase.ObjectiveInformationParam

import org.threeten.bp.LocalDate

/**
 * Threading is handed to the FlowableUseCase base through the executor and post-execution thread
 * passed here.
 */
class GetDisplayEventListStream(
        private val cravingRepository: CravingRepository,
        private val moodsRepository: MoodRepository,
        private val consumptionRepository: ConsumptionRepository,
        private val substitutionRepository: SubstitutionRepository,
        private val streamObjectiveInformationForDayUsecase: StreamObjectiveInformationForDayUsecase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
): FlowableUseCase<DayEntryEntity, GetDisplayEventListStream.EventDisplayParam>(threadExecutor, postExecutionThread) {

    /**
     * combineLatest emits nothing until all seven sources have emitted at least once. After that,
     * any single source emitting rebuilds the whole DayEntryEntity from the latest value of every
     * source.
     */
    private fun streamAllEvents(day: LocalDate): Flowable<DayEntryEntity> {
        return Flowables.combineLatest(
                streamObjectiveInformationForDayUsecase(ObjectiveInformationParam(day)),
                streamCravingEvents(day),
                streamConsumptionEvents(day),
                streamMoodEvents(day),
                streamSubstitutionEvents(day),
                consumptionRepository.isDayMarkAsNonConsumptionStream(day),
                cravingRepository.isDayMarkedAsNonCraving(day)
        ) { objectives, cravings, consumptions, moods, substitutions, isNonConsumptionDay, isNonCravingDay ->
            DayEntryEntity(
                    CalendarFilter.NoFilter,
                    objectives,
                    cravings,
                    consumptions,
                    moods,
                    substitutions,
                    isNonConsumptionDay,
                    isNonCravingDay
            )
        }
    }

    /**
     * Only the calendar date of eventTime is compared, so the time of day is ignored. For example,
     * events at 14:00 and 09:00 on the day plus one on the next day become [09:00, 14:00]. A day
     * with no events gives an empty list, not a missing emission.
     */
    private fun streamConsumptionEvents(day: LocalDate): Flowable<List<ConsumptionEntity>> =
            consumptionRepository
                    .getConsumptionEventsOnceAndStream()
                    .map { events ->
                        events.filter { it.eventTime.toLocalDate() == day }
                                .sortedBy { it.eventTime }
                    }

    /**
     * Same filter-and-sort approach as consumptions, but keyed on entryDate.
     */
    private fun streamCravingEvents(day: LocalDate): Flowable<List<CravingEntity>> =
            cravingRepository
                    .getCravingEventsOnceAndStream()
                    .map { events ->
                        events.filter { it.entryDate.toLocalDate() == day }
                                .sortedBy { it.entryDate }
                    }

    /**
     * Same approach again, keyed on the mood's entryDate.
     */
    private fun streamMoodEvents(day: LocalDate): Flowable<List<MoodEntity>> =
            moodsRepository
                    .getMoodEventsOnceAndStream()
                    .map { events ->
                        events.filter { it.entryDate.toLocalDate() == day }
                                .sortedBy { it.entryDate }
                    }

    // Scheduled intakes of the day merged with the unplanned ones of that day, ordered by intake date
    private fun streamSubstitutionEvents(day: LocalDate): Flowable<List<IntakeEventEntity>> =
            Flowables.combineLatest(
                    substitutionRepository.getScheduledIntakeEntitiesForDayStream(day),
                    substitutionRepository.getUnplannedIntakeEntitiesStream()
                            .map { current -> current.filter { it.intakeDate.toLocalDate() == day } }
            ) { scheduled, unplanned -> (scheduled + unplanned).sortedBy { intake -> intake.intakeDate } }

    /**
     * The when must cover every CalendarFilter case to be used as an expression. Each
     * single-filter branch passes only its own field by name, and the other constructor parameters
     * fall back to their defaults.
     */
    override fun buildUseCaseObservable(params: EventDisplayParam): Flowable<DayEntryEntity> {
        // Destructuring follows the data class property order, so day comes first and
        // selectedFilter second.
        val (day, filter) = params
        return when (filter) {
            CalendarFilter.NoFilter -> streamAllEvents(day)
            // Unlike NoFilter, these branches subscribe to one source only, so they emit as soon
            // as that source does.
            CalendarFilter.CravingFilter -> streamCravingEvents(day)
                    .map { DayEntryEntity(filter = filter, cravings = it) }
            CalendarFilter.ConsumptionFilter -> streamConsumptionEvents(day)
                    .map { DayEntryEntity(filter = filter, consumptions = it) }
            CalendarFilter.MoodFilter -> streamMoodEvents(day)
                    .map { DayEntryEntity(filter = filter, moods = it) }
            CalendarFilter.SubstitutionFilter -> streamSubstitutionEvents(day)
                    .map { DayEntryEntity(filter = filter, substitutions = it) }
            CalendarFilter.ObjectiveFilter -> streamObjectiveInformationForDayUsecase(ObjectiveInformationParam(day))
                    .map { DayEntryEntity(filter = filter, objectives = it) }
        }
    }

    /**
     * The filter chosen here decides which streams buildUseCaseObservable subscribes to.
     */
    data class EventDisplayParam(val day: LocalDate, val selectedFilter: CalendarFilter)
}
