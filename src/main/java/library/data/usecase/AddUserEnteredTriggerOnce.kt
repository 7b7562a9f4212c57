/*
 * Passes a TriggerEntity built by the caller straight to CravingRepository.addUserEnteredTrigger,
 * so the caller sets every field, including whether it counts as user entered; the executors only
 * go to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredTriggerOnce(
        private val cravingRepository: CravingRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredTriggerOnce.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Completable {
        // No new entity is built and no flag is set here, so the repository receives the caller's
        // object as given.
        return cravingRepository.addUserEnteredTrigger(params.triggerEntity)
    }

    data class Params(val triggerEntity: TriggerEntity)
}
