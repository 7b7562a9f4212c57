/*
 * Fetches one unplanned intake event by its id as a one-shot Single, delegating directly to the
 * intake repository; the executor and post-execution thread are only handed to SingleUseCase.
 * Params carries the id, which buildUseCaseObservable forwards unchanged.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.SingleUseCase

class GetIntakeEventForIdOnce(
    private val intakeRepository: IntakeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<UnplannedIntakeEventEntity, GetIntakeEventForIdOnce.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Single<UnplannedIntakeEventEntity> {
        return intakeRepository.getIntakeEventForIdOnce(params.intakeId)
    }

    data class Params(val intakeId: Long)
}
