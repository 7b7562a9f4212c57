package library.data.usecase

import a7.a_2
import corelib.ClickEvent
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.CompletableUseCase

class ClearSelectedCravingTriggerOnce(private val repository: SelectedTriggerRepository,
                                      threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread) : CompletableUseCase<ClickEvent>(threadExecutor, postExecutionThread) {

    /**
     * params is unused; each click event simply triggers clearing the selected craving triggers in
     * the repository.
     */
    override fun buildUseCaseObservable(params: ClickEvent): a_2 {
        return repository.clearSelectedTriggerOnce()
    }
}
