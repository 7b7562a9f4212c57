/*
 * Streams the consumption entries of the last few days, newest first, and re-emits whenever the
 * repository's event list changes. The cutoff is the start of today minus the requested number of
 * days. Entries must fall strictly after that cutoff and, unless the selected substance is empty,
 * must match it.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class GetConsumptionEntriesForTimeframe(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<ConsumptionEntity>, GetConsumptionEntriesForTimeframe.Params?>(
  threadExecutor,
  postExecutionThread
) {

  override fun buildUseCaseObservable(params: Params?): Flowable<List<ConsumptionEntity>> {
    // A null Params makes this throw IllegalArgumentException when the stream is built, not when
    // it is subscribed.
    requireNotNull(params)
    // The cutoff is fixed once per build, so a long-lived subscription keeps the same window; days
    // = 0 keeps only entries after midnight today.
    val time = LocalDate.now().atStartOfDay().minusDays(params.days)
    return consumptionRepository.getConsumptionEventsOnceAndStream()
      .map { consumptionEntries ->
        consumptionEntries.filter {
          it.eventTime.isAfter(time) and
            (params.selectedSubstance.isEmpty() or (it.substance == params.selectedSubstance))
        }.sortedByDescending { it.eventTime }
      }
  }

  data class Params(val days: Long, val selectedSubstance: String)
}
