/*
 * Streams the repository's mood events and re-filters each emitted list, keeping entries that have
 * at least one trigger, pass the entry-date check against the cutoff date, and match the mood
 * filter. Params carries the cutoff and the filter, and buildUseCaseObservable applies both to
 * every emission.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodValueScale
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDateTime

/**
 * returns list of mood items for the given time frame with the applied mood filter. Only items that have a
 * craving / trigger are returned.
 */
class GetMoodEntriesForTimeFrameEventsOnceAndStream(
    private val moodRepository: MoodRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<MoodEntity>, GetMoodEntriesForTimeFrameEventsOnceAndStream.Params>(
    threadExecutor,
    postExecutionThread
) {

    data class Params(val cutoffDate: LocalDateTime, private val moodFilter: MoodValueScale) {

        /**
         * NONEXISTENT works as a wildcard. Any other scale value needs exact equality, so a filter
         * of value X keeps only entries whose moodValue is X.
         */
        fun moodValueFilter(entity: MoodEntity): Boolean {
            return when (moodFilter) {
                MoodValueScale.NONEXISTENT -> true // show all
                else -> entity.moodValue == moodFilter
            }
        }
    }

    /**
     * Each list the repository emits maps to a new filtered list, with item order kept.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<List<MoodEntity>> =
        moodRepository.moodEventsOnceAndStream.map { list ->
            list.filter { moodItem ->
                val entryDateFilter = moodItem.entryDate.I(params.cutoffDate)
                val concreteMoodFilter = params.moodValueFilter(moodItem)
                (moodItem.trigger.isNotEmpty()) and (entryDateFilter and concreteMoodFilter)
            }
        }
}
