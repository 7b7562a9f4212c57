package library.data.usecase

import a7.Flowable

import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase

import corelib.ClickEvent

class GetLastUsedTriggerOnceAndStream(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TriggerEntity>, ClickEvent>(
    threadExecutor, postExecutionThread
) {

    /**
     * The ClickEvent parameter is ignored, and the repository stream is passed straight through,
     * so its errors reach the subscriber unchanged.
     */
    override fun buildUseCaseObservable(params: ClickEvent): Flowable<List<TriggerEntity>> {
        return cravingRepository.getLastUsedTriggerOnceAndStream()
    }

}
