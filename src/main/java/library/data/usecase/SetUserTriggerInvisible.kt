/*
 * Marks one user craving trigger as invisible through the craving repository and returns the
 * repository's Completable unchanged.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.CompletableUseCase

class SetUserTriggerInvisible(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<SetUserTriggerInvisible.Params>(threadExecutor, postExecutionThread) {

    /**
     * Wraps the single trigger entity, and only this field is read when the Completable is built.
     */
    data class Params(val triggerEntity: TriggerEntity)

    override fun buildUseCaseObservable(params: Params): Completable {
        return cravingRepository.setUserTriggerInvisible(params.triggerEntity)
    }
}
