/*
 * Forwards one intake event to the timeline repository as a Completable, converting the
 * epoch-millisecond timestamps carried in Params into local date-times first. The executors are
 * only handed to the base use case; this class reads neither of them.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.TimelineRepository
import library.data.usecase.base.CompletableUseCase
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class SaveScheduledIntakeEventOnce(
    private val repository: TimelineRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<SaveScheduledIntakeEventOnce.Params>(threadExecutor, postExecutionThread) {

    /**
     * Both timestamps stay private, so callers reach them only through the derived dates below.
     */
    data class Params(
        val intakeId: Long,
        private val intakeTimestamp: Long,
        private val scheduleTimestamp: Long,
        val action: IntakeEventAction,
        val eventAmount: Double
    ) {
        /**
         * Recomputed on each access with the device's current default zone, so epoch millis 0
         * gives 1970-01-01T00:00 under UTC but 1970-01-01T01:00 in a UTC+1 zone.
         */
        val intakeDate: LocalDateTime
            get() = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(intakeTimestamp),
                ZoneId.systemDefault()
            )
        val scheduleDate: LocalDateTime
            get() = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(scheduleTimestamp),
                ZoneId.systemDefault()
            )
    }

    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.saveIntakeEventOnce(
            params.intakeId,
            params.intakeDate,
            params.scheduleDate,
            params.action,
            params.eventAmount
        )
    }
}
