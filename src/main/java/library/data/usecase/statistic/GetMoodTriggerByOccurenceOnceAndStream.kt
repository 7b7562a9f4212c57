/*
 * Counts how often each mood trigger name occurs among mood entries that pass the time-frame and
 * mood-scale checks, recomputing on every repository emission. The triggers of all matching
 * entries are flattened, so an entry with several triggers adds one to each name. When more than
 * six distinct names appear, the four most frequent are kept and the rest are summed into a single
 * "Andere" entry.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.mood.hasMood
import library.data.entity.mood.isInTimeFrame
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class GetMoodTriggerByOccurenceOnceAndStream(
  private val moodDataRepository: MoodRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread) :
  FlowableUseCase<Map<String, Int>, GetMoodTriggerByOccurenceOnceAndStream.TimeScaleMoodScale>(
    threadExecutor,
    postExecutionThread) {

  data class TimeScaleMoodScale(val days: Long, val moodFilter: MoodValueScale)

  private val triggerAggregationThreshold: Int = 6
  /**
   * Four names stay separate, which leaves room for the merged entry, so a merged result has five
   * entries.
   */
  private val numberOfNonAggregatedTrigger = triggerAggregationThreshold - 2

  override fun buildUseCaseObservable(params: TimeScaleMoodScale): Flowable<Map<String, Int>> {
    val now = LocalDate.now()
    val time = now.atStartOfDay().minusDays(params.days)
    return moodDataRepository.getMoodEventsOnceAndStream()
      .map {
        it.filter { mood ->
          mood.isInTimeFrame(time) and mood.hasMood(params.moodFilter)
        }.map { moodEntity -> moodEntity.trigger }
      }.map {
        val groupedMoodTriggers = it.flatten().groupingBy { it.name }.eachCount()
        // Exactly six distinct names are returned as counted; seven or more trigger the merge.
        if (groupedMoodTriggers.size > triggerAggregationThreshold)
          aggregateOverflowingValues(it)
        else
          groupedMoodTriggers
      }
  }

  // Keeps the most frequent triggers and sums up the counts of all others in one entry
  private fun aggregateOverflowingValues(moodTriggerNameList: List<List<MoodReasonEntity>>): Map<String, Int> {
    val groupedTriggerValueList = moodTriggerNameList.flatten()
      .groupingBy { it.name }
      .eachCount()
      .toList()
      .sortedByDescending { it.second }

    // Example: counts 9, 7, 5, 4, 3, 2, 2, 1 keep the first four and merge 3 + 2 + 2 + 1 into 8;
    // equal counts keep their first-seen order because the sort is stable.
    val entriesToAggregate = groupedTriggerValueList.drop(numberOfNonAggregatedTrigger)
    val aggregatedEntry = "Andere" to entriesToAggregate.asReversed()
      .fold(0) { acc, pair -> acc + pair.second }

    val newEntries = groupedTriggerValueList.take(numberOfNonAggregatedTrigger).plus(aggregatedEntry)
    return newEntries.toMap()
  }
}
