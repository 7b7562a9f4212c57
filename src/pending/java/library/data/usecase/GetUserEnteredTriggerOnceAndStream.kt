package library.data.usecase

import a7.e_2
import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import corelib.l_2

/**
 * Passes the repository's user-entered triggers through unchanged. params is never read.
 */
class GetUserEnteredTriggerOnceAndStream(private val cravingRepository: CravingRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) :
        library.data.usecase.base.FlowableUseCase<List<TriggerEntity>, l_2>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: l_2): e_2<List<TriggerEntity>> {
        return cravingRepository.getUserEnteredTriggerOnceAndStream()
    }
}
