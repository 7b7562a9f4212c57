package library.data.usecase

import a7.Flowable

import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.FlowableUseCase

import corelib.ClickEvent

class GetSelectedTriggerOnceAndStream(
    private val repository: SelectedTriggerRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TriggerEntity>, ClickEvent>(
    threadExecutor, postExecutionThread
) {

    /**
     * The ClickEvent is ignored, and the repository Flowable is returned without transformation or
     * error recovery, so any failure reaches the subscriber directly.
     */
    override fun buildUseCaseObservable(params: ClickEvent): Flowable<List<TriggerEntity>> {
        return repository.getSelectedTriggerOnceAndStream()
    }
}
