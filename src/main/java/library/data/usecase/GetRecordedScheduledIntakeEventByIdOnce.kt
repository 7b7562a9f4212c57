/*
 * Loads the recorded scheduled intake events for one intake at one scheduled moment. The caller
 * passes epoch milliseconds, and the use case turns them into a device-local date-time before
 * querying.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.entity.intake.IntakeEventEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.SingleUseCase

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class GetRecordedScheduledIntakeEventByIdOnce(
    private val repository: IntakeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<List<IntakeEventEntity.ScheduledIntakeEventEntity>,
        GetRecordedScheduledIntakeEventByIdOnce.IdParam>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: IdParam): Single<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        // The repository gets a LocalDateTime with no zone, so the result depends on the device
        // zone: epoch millis 0 becomes 1970-01-01T00:00 in a UTC zone and 01:00 in a UTC+1 zone.
        return repository.getRecordedScheduledIntakeEventByIdOnce(
            params.intakeId,
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(params.scheduleTimestamp),
                ZoneId.systemDefault()
            )
        )
    }

    /**
     * scheduleTimestamp is read as epoch milliseconds.
     */
    data class IdParam(
        val intakeId: Long,
        val scheduleTimestamp: Long
    )
}
