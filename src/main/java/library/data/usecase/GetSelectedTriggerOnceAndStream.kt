package library.data.usecase

import io.reactivex.Flowable

import library.data.entity.craving.TriggerEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.FlowableUseCase


class GetSelectedTriggerOnceAndStream(
    private val repository: SelectedTriggerRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<TriggerEntity>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * The Unit is ignored, and the repository Flowable is returned without transformation or
     * error recovery, so any failure reaches the subscriber directly.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<TriggerEntity>> {
        return repository.getSelectedTriggerOnceAndStream()
    }
}
