/*
 * Lists the consumption events from the last given number of days whose substance is among the
 * user's saved statistic substances, newest first. The event stream and the saved substance
 * selection are combined, so a change in either one runs the filter and sort again. Nothing is
 * emitted until both streams have emitted once.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class StreamSavedConsumptionForTimeframeUsecase(private val consumptionRepository: ConsumptionRepository,
                                                private val preferenceRepository: UserPreferenceRepository,
                                                threadExecutor: ThreadExecutor,
                                                postExecutionThread: PostExecutionThread)
    : FlowableUseCase<List<ConsumptionEntity>, StreamSavedConsumptionForTimeframeUsecase.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Flowable<List<ConsumptionEntity>> {

        // Fixed at build time as midnight today minus days, e.g. 30 gives midnight thirty days
        // ago. isAfter is strict, so an event exactly at this time is excluded.
        val minimumTime = LocalDate.now().atStartOfDay().minusDays(params.days)
        val consumptionEvents = consumptionRepository.getConsumptionEventsOnceAndStream()
        val selectedSubstances = preferenceRepository.streamSavedConsumptionStatisticSubstances()

        // Each emission filters the whole latest event list again, and an empty saved selection
        // yields an empty list.
        return Flowables.combineLatest(
                consumptionEvents,
                selectedSubstances
        ) { consum, subs ->

            consum.filter { it.eventTime.isAfter(minimumTime) && subs.contains(it.substance) }
                    .sortedByDescending { it.eventTime }
        }
    }

    /**
     * days is subtracted from today's midnight, so 0 keeps only events after midnight today and 1
     * also keeps yesterday's.
     */
    data class Params(val days: Long)
}
