/*
 * For each list the repository stream emits, gives the consumption events after a cutoff moment
 * for one substance or for all of them, newest first.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

class GetConsumptionEntriesForTimeframe(private val consumptionRepository: ConsumptionRepository,
                                        threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread)
    : FlowableUseCase<List<ConsumptionEntity>, GetConsumptionEntriesForTimeframe.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params?): Flowable<List<ConsumptionEntity>> {
        // A null params throws IllegalArgumentException here, before any stream is built. After
        // this check, params is smart-cast to non-null inside the lambdas.
        requireNotNull(params)

        // sortedByDescending on eventTime puts the newest entry first and is stable, so entries
        // with equal times keep the order they had in the list.
        return consumptionRepository.consumptionEventsOnceAndStream
                .map { list ->
                    // An empty selected substance matches every entry
                    list.filter { entity ->
                        (entity.substance == params.selectedSubstance || params.selectedSubstance.isEmpty()) &&
                                entity.eventTime.isAfter(params.cutoffDate)
                    }.sortedByDescending { entry -> entry.eventTime }
                }
    }

    /**
     * cutoffDate is exclusive, because isAfter drops an entry stamped exactly at that moment.
     */
    data class Params(val cutoffDate: LocalDateTime, val selectedSubstance: String)
}
