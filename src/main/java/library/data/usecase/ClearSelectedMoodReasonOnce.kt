package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedReasonRepository
import library.data.usecase.base.CompletableUseCase

class ClearSelectedMoodReasonOnce(private val selectedReasonRepository: SelectedReasonRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit is ignored; receiving one is the whole signal, and the selected mood reasons
     * are cleared through the repository.
     */
    override fun buildUseCaseObservable(params: Unit): Completable {
        return selectedReasonRepository.clearSelectedReasonOnce()
    }
}
