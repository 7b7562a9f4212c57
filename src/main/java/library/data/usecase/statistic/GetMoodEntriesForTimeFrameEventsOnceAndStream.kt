/*
 * Streams mood entries from the repository and, on each emission, keeps only those that pass the
 * time-frame check against a cutoff and match the requested mood scale, newest entry first.
 */
package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.mood.hasMood
import library.data.entity.mood.isInTimeFrame
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MoodRepository
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

class GetMoodEntriesForTimeFrameEventsOnceAndStream(
  private val moodRepository: MoodRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread) :
  FlowableUseCase<List<MoodEntity>, GetMoodEntriesForTimeFrameEventsOnceAndStream.TimeScaleMoodScale>(
    threadExecutor,
    postExecutionThread) {

  data class TimeScaleMoodScale(val cutOffDays: Long, val moodFilter: MoodValueScale)

  override fun buildUseCaseObservable(params: TimeScaleMoodScale): Flowable<List<MoodEntity>> {
    val now = LocalDate.now()
    /**
     * Midnight of the day cutOffDays before today, fixed when the stream is built and not per
     * emission; cutOffDays 0 gives today's midnight.
     */
    val time = now.atStartOfDay().minusDays(params.cutOffDays)
    return moodRepository.getMoodEventsOnceAndStream().map {
      // The infix and does not short-circuit, so hasMood is evaluated even when the time check
      // fails.
      it.filter { mood ->
        mood.isInTimeFrame(time) and mood.hasMood(params.moodFilter)
      }.sortedByDescending { mood ->
        mood.entryDate
      }
    }
  }

}
