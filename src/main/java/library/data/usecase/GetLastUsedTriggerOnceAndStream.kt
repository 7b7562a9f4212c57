package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase


class GetLastUsedTriggerOnceAndStream(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TriggerEntity>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * The Unit parameter is ignored, and the repository stream is passed straight through,
     * so its errors reach the subscriber unchanged.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<TriggerEntity>> {
        return cravingRepository.getLastUsedTriggerOnceAndStream()
    }

}
