/*
 * Turns each list of consumption events the repository stream emits into a map from unit to that
 * unit's events, keeping only events for the chosen substance (or all of them) on or after a start
 * day. The base FlowableUseCase takes the thread executor and post-execution thread, so this class
 * only builds the Flowable.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class GetConsumptionBySubstanceOnceAndStream(private val consumptionRepository: ConsumptionRepository,
                                             threadExecutor: ThreadExecutor,
                                             postExecutionThread: PostExecutionThread)
    : FlowableUseCase<Map<String, List<ConsumptionEntity>>, GetConsumptionBySubstanceOnceAndStream.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Flowable<Map<String, List<ConsumptionEntity>>> {
        // Each map is rebuilt from the emitted list alone, and a list with no matches gives an
        // empty map.
        return consumptionRepository.getConsumptionEventsOnceAndStream()
                .map { list ->
                    // An empty selected substance matches every entry; entries before the cutoff day are dropped
                    list.filter { entity ->
                        (entity.substance == params.selectedSubstance || params.selectedSubstance.isEmpty()) &&
                                !entity.eventTime.toLocalDate().isBefore(params.cutoffDate)
                    }.groupBy { it.unit }
                }
    }

    /**
     * cutoffDate is inclusive: an event at any time on that day passes, because only days strictly
     * before it are dropped.
     */
    data class Params(val cutoffDate: LocalDate, val selectedSubstance: String)
}
