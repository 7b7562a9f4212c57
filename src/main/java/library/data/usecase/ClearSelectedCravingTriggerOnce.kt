/*
 * Clears the selected craving triggers: the Unit parameter carries no data, the work is
 * SelectedTriggerRepository.clearSelectedTriggerOnce, and the executors are only passed on to
 * CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SelectedTriggerRepository
import library.data.usecase.base.CompletableUseCase

class ClearSelectedCravingTriggerOnce(private val repository: SelectedTriggerRepository,
                                      threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Unit): Completable {
        return repository.clearSelectedTriggerOnce()
    }
}
