package library.data.usecase.statistic

import io.reactivex.Flowable
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.hasCraving
import library.data.entity.craving.isInTimeFrame
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.base.FlowableUseCase
import org.threeten.bp.LocalDate

/**
 * Streams the craving entries that lie in the given time frame and match the given intensity.
 */
class StreamFilteredCravingEntriesUsecase(private val streamCravingEntriesUsecase: StreamCravingEntriesUsecase,
                                          threadExecutor: ThreadExecutor,
                                          postExecutionThread: PostExecutionThread) : FlowableUseCase<List<CravingEntity>,
        StreamFilteredCravingEntriesUsecase.TimeFrameCravingScale>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: TimeFrameCravingScale): Flowable<List<CravingEntity>> {

        // The cut-off is fixed when the stream is built and is not recomputed on later emissions.
        // Midnight today minus cutOffDays, so 7 gives midnight seven days ago.
        val cutOffTime = LocalDate.now().atStartOfDay().minusDays(params.cutOffDays)
        return streamCravingEntriesUsecase(Unit).map { events ->
            events.filter { event ->
                event.isInTimeFrame(cutOffTime) && event.hasCraving(params.filterForMood)
            }
        }
    }

    /**
     * cutOffDays is taken from today's midnight, so a positive value reaches back in time.
     */
    data class TimeFrameCravingScale(val cutOffDays: Long, val filterForMood: CravingIntensityScale)
}
