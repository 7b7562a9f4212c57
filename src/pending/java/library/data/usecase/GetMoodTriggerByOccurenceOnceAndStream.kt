package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

/**
 * @return Map of mood triggers and the amount of occurrence in the given days with applied [Param.moodFilter].
 * If there are more than 6 results, they are limited to the 4 most frequent triggers plus "Andere" holding
 * all other occurrences; otherwise all results are returned.
 * In summary: There are no more results in the Map than 6.
 */
class GetMoodTriggerByOccurenceOnceAndStream(
    private val moodDataRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<Map<String, Int>, GetMoodTriggerByOccurenceOnceAndStream.Param>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * NONEXISTENT disables mood filtering, as in the entries use case.
     */
    data class Param(val cutoffDate: LocalDateTime, private val moodFilter: MoodValueScale) {
        fun moodValueFilter(entity: MoodEntity): Boolean {
            return when (moodFilter) {
                MoodValueScale.NONEXISTENT -> true // show all
                else -> entity.moodValue == moodFilter
            }
        }
    }

    override fun buildUseCaseObservable(params: Param): Flowable<Map<String, Int>> {
        return moodDataRepository.moodEventsOnceAndStream
            .map { list ->
                list.filter {
                    // Entries without triggers are not removed here, but they add nothing once the
                    // trigger lists are flattened.
                    it.entryDate.I(params.cutoffDate) and params.moodValueFilter(it)
                }.map {
                    it.trigger
                }
            }
            .map { moodTriggerNameList ->
                moodTriggerNameList.flatten().groupingBy { it.name }.eachCount()
                    .let { map ->
                        // more than 6 trigger entries: keep the top four and group the rest under "Andere"
                        if (map.size > 6) {
                            // Counts are rebuilt from the raw trigger lists, so the result is
                            // computed twice in this branch.
                            aggregateOverflowingValues(moodTriggerNameList)
                        } else {
                            // Six or fewer distinct trigger names are returned unchanged.
                            map
                        }
                    }
            }
    }

    /**
     * keeps the four most frequent mood trigger entries and groups all other entries under "Andere".
     */
    private fun aggregateOverflowingValues(list: List<List<MoodReasonEntity>>): Map<String, Int> {
        val flattenedTriggerNames = list.flatten()
        val moodReasonGroupedByOccurrence = flattenedTriggerNames.groupingBy { it.name }.eachCount()
            .toList().sortedByDescending {
                it.second
            } // sort items based on occurrence

        // Example: counts A=5, B=4, C=3, D=2, E=1, F=1, G=1 leave E, F and G, so "Andere" gets 3.
        // With exactly seven names the drop is never empty.
        val otherEntryOccurrence = moodReasonGroupedByOccurrence
            .drop(4)
            .foldRight("Andere"
                to 0) { trigger, acc -> acc.copy(second = acc.second + trigger.second) }

        // When this runs the result holds at most five keys: the top four plus "Andere".
        return (moodReasonGroupedByOccurrence.take(4) + otherEntryOccurrence).toMap()
    }
}
