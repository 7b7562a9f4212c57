/*
 * Counts consumption events per substance name after a cutoff moment, recounted for each list the
 * repository stream emits.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

class GetConsumptionDistributionOnceAndStream(private val consumptionRepository: ConsumptionRepository,
                                              threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread)
    : FlowableUseCase<Map<String, Int>, GetConsumptionDistributionOnceAndStream.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Flowable<Map<String, Int>> {
        // With selectedSubstance set, the map has at most one key. With it empty, events for A, A
        // and B after the cutoff give {A=2, B=1}, and a list with no matches gives an empty map.
        return consumptionRepository.consumptionEventsOnceAndStream
                .map { list ->
                    // An empty selected substance matches every entry
                    list.filter { entity ->
                        (entity.substance == params.selectedSubstance || params.selectedSubstance.isEmpty()) &&
                                entity.eventTime.isAfter(params.cutoffDate)
                    }.map { item -> item.substance }
                }
                .map { substanceNameList -> substanceNameList.groupingBy { s -> s }.eachCount() }
    }

    /**
     * cutoffDate is exclusive: isAfter drops an event stamped exactly at that moment.
     */
    data class Params(val cutoffDate: LocalDateTime, val selectedSubstance: String)
}
