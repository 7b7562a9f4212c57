/*
 * Groups a substance's consumption entries by calendar day over the last N days, with every day
 * present. Entries come from GetConsumptionEntriesForTimeframe with the same days and substance.
 * They are grouped by the date of their event time. Days without entries are then filled with
 * empty lists, and the result is sorted ascending by date.
 */
package library.data.usecase.statistic

import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate
import java.util.SortedMap

/**
 * Use case to request substance intake for a substance and a timeframe set by the user (in days)
 */
class GetFilteredConsumptionForTimeFrame(
  private val getConsumptionEntriesForTimeframe: GetConsumptionEntriesForTimeframe,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) :
  FlowableUseCase<SortedMap<LocalDate, List<ConsumptionEntity>>, GetFilteredConsumptionForTimeFrame.TimeFrameSelectedSubstance>(
    threadExecutor, postExecutionThread
  ) {

  /**
   * Adds an empty list for each missing day from today back to today minus days, inclusive, so
   * days = 7 ensures 8 keys. Existing entries are left untouched. The receiver is mutated and
   * returned for chaining.
   */
  private fun MutableMap<LocalDate, List<ConsumptionEntity>>.fillEmptyDays(
    days: Long, today: LocalDate
  ): MutableMap<LocalDate, List<ConsumptionEntity>> {
    for (i in 0..days) {
      val day = today.minusDays(i)
      if (this[day] == null) {
        put(day, listOf())
      }
    }
    return this
  }

  override fun buildUseCaseObservable(params: TimeFrameSelectedSubstance) =
    getConsumptionEntriesForTimeframe(
      GetConsumptionEntriesForTimeframe.Params(
        params.days,
        params.selectedSubstance
      )
    )
    .map { consumptionEntries ->
      consumptionEntries.groupBy { it.eventTime.toLocalDate() }.toMutableMap()
        .fillEmptyDays(params.days, LocalDate.now()).toSortedMap()
    }

  data class TimeFrameSelectedSubstance(val days: Long, val selectedSubstance: String)
}
