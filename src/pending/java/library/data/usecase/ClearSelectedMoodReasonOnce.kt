package library.data.usecase

import a7.a_2
import corelib.ClickEvent
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.CompletableUseCase

class ClearSelectedMoodReasonOnce(private val selectedReasonRepository: SelectedReasonRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread) : CompletableUseCase<ClickEvent>(threadExecutor, postExecutionThread) {

    /**
     * The ClickEvent is ignored; receiving one is the whole signal, and the selected mood reasons
     * are cleared through the repository.
     */
    override fun buildUseCaseObservable(params: ClickEvent): a_2 {
        return selectedReasonRepository.clearSelectedReasonOnce()
    }
}
