/*
 * Loads one intake entity by id as a one-shot Single, which the SingleUseCase base runs on the
 * given threads.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.entity.intake.IntakeEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.SingleUseCase

class GetSubstitutionForIdOnce(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<IntakeEntity, GetSubstitutionForIdOnce.Params>(threadExecutor, postExecutionThread) {

    /**
     * A plain class, not a data class, so two Params with the same id are not equal.
     */
    class Params(val intakeId: Long)

    override fun buildUseCaseObservable(params: Params): Single<IntakeEntity> {
        /**
         * No error fallback is added, so a failed lookup reaches the subscriber as an error.
         */
        return repository.getSubstitutionForId(params.intakeId)
    }
}
