/*
 * Builds a per-trigger count of craving entries in a time window. Craving events and non-craving
 * days are combined into one stream. Non-craving days are reduced by removeOverlappingEntries
 * against the cravings, and the cravings are then appended. The merged list is filtered by time
 * frame and intensity, and the triggers of the remaining entries are tallied by name.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.TriggerEntity
import library.data.entity.craving.hasCraving
import library.data.entity.craving.isInTimeFrame
import library.data.entity.craving.removeOverlappingEntries
import library.data.entity.statistic.CravingTriggerStatisticEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate
import io.reactivex.rxkotlin.Flowables

class GetCravingTriggerDistributionOnceAndStream(
  private val cravingRepository: CravingRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) :
  FlowableUseCase<List<CravingTriggerStatisticEntity>, GetCravingTriggerDistributionOnceAndStream.Params>(
    threadExecutor,
    postExecutionThread
  ) {

  /**
   * Flattens every entry's triggers and counts them by name, converting each count to Float. For
   * example, entries with triggers [Stress, Party] and [Stress] give Stress 2.0 and Party 1.0. An
   * empty input yields an empty list.
   */
  private fun splitIntoTriggerDistribution(cravingList: List<CravingEntity>): List<CravingTriggerStatisticEntity> {
    val triggerList = mutableListOf<TriggerEntity>()
    cravingList.forEach { craving ->
      triggerList.addAll(craving.trigger)
    }
    return triggerList.groupingBy { it.name }.eachCount()
      .map { (triggerName, count) -> CravingTriggerStatisticEntity(triggerName, count.toFloat()) }
  }

  override fun buildUseCaseObservable(params: Params): Flowable<List<CravingTriggerStatisticEntity>> {
    val time = LocalDate.now().atStartOfDay().minusDays(params.cutOffDays)
    // combineLatest emits only after both sources have produced a value. It then emits again
    // whenever either one changes, pairing it with the other's latest list.
    return Flowables.combineLatest(
      cravingRepository.getCravingEventsOnceAndStream(),
      cravingRepository.streamNonCravingDaysAsEntries()
    ).map { (cravings, nonCravingDays) ->
      nonCravingDays.removeOverlappingEntries(cravings).plus(cravings)
        .filter { entry ->
          entry.isInTimeFrame(time) && entry.hasCraving(params.filterForMood)
        }
    }.map { splitIntoTriggerDistribution(it) }
  }

  data class Params(val cutOffDays: Long, val filterForMood: CravingIntensityScale)

}
