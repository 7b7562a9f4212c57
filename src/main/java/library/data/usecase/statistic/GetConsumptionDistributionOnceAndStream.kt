/*
 * Counts how many consumption events each substance has, as a stream that re-emits whenever the
 * repository's event list changes. Each emitted list is filtered to events strictly after the
 * cutoff and, when a substance is selected, to that substance alone. The remaining substance names
 * are then tallied into a name-to-count map.
 */
package library.data.usecase.statistic

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

class GetConsumptionDistributionOnceAndStream(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) :
  FlowableUseCase<Map<String, Int>, GetConsumptionDistributionOnceAndStream.Params>(
    threadExecutor,
    postExecutionThread
  ) {

  override fun buildUseCaseObservable(params: Params) =
    consumptionRepository.getConsumptionEventsOnceAndStream()
    .map { consumptionList ->
      consumptionList.filter {
        // An empty selectedSubstance disables the substance check, so every substance after the
        // cutoff is counted; events exactly at cutoffDate are excluded.
        it.eventTime.isAfter(params.cutoffDate) and
          (params.selectedSubstance.isEmpty() or (it.substance == params.selectedSubstance))
      }.map { it.substance }
    }.map { substanceNames ->
      substanceNames.groupingBy { it }.eachCount()
    }

  data class Params(val cutoffDate: LocalDateTime, val selectedSubstance: String)

}
