/*
 * Loads one direct intake schedule as a Single, identified by both an intake id and a schedule id.
 * buildUseCaseObservable passes the two ids from Params to the substitution repository in that
 * order, unchanged; errors and results are whatever that repository's Single produces.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.intake.IntakeScheduleEntity.DirectIntakeScheduleEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.SingleUseCase

class GetIntakeScheduleDataForIds(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DirectIntakeScheduleEntity, GetIntakeScheduleDataForIds.Params>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Single<DirectIntakeScheduleEntity> {
        return repository.getIntakeScheduleData(params.intakeId, params.scheduleId)
    }

    data class Params(val intakeId: Long, val scheduleId: Long)
}
