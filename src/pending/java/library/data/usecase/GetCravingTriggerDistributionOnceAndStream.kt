/*
 * Turns the repository's stream of craving events into per-trigger counts, emitting a new list
 * each time the repository emits. Each list is first cut to events dated on or after now minus the
 * given days, then every trigger of those events is counted by name into one statistic entity per
 * distinct name.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.statistic.CravingTriggerStatisticEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

class GetCravingTriggerDistributionOnceAndStream(private val cravingRepository: CravingRepository,
                                                 threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread) :
        FlowableUseCase<List<CravingTriggerStatisticEntity>, GetCravingTriggerDistributionOnceAndStream.Params>(
                threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: GetCravingTriggerDistributionOnceAndStream.Params): Flowable<List<CravingTriggerStatisticEntity>> {
        return this.cravingRepository.getCravingEventsOnceAndStream()
                .map { cravingEvents ->
                    val cutOff = LocalDateTime.now().minusDays(params.cutOffDays)
                    cravingEvents.filter { !it.entryDate.isBefore(cutOff) }
                }
                .map {
                    // Triggers with the same name are counted together; an event with triggers A
                    // and B adds one to each.
                    it.flatMap { cravingEvent -> (cravingEvent.trigger) }
                            .groupingBy { it.name }
                            .eachCount()
                            .map { (key, value) -> CravingTriggerStatisticEntity(key, value) }
                }
    }

    /**
     * With the default of 0 the cutoff is the current moment.
     */
    data class Params(val cutOffDays: Long = 0)
}
