/*
 * Exposes the craving repository's stream of user-entered triggers as a FlowableUseCase, with no
 * parameters.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository

class GetUserEnteredTriggerOnceAndStream(private val cravingRepository: CravingRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<List<TriggerEntity>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Unit): Flowable<List<TriggerEntity>> {
        // The stream is returned as is. Its emissions, completion and errors are those of the
        // repository.
        return cravingRepository.getUserEnteredTriggerOnceAndStream()
    }
}
