/*
 * Deletes one intake event, passing the Long parameter straight to the repository as its id. The
 * use case completes or fails exactly as the repository's Completable does.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.IntakeRepository
import library.data.usecase.base.CompletableUseCase

class DeleteIntakeEventForIdOnce(
    private val intakeRepository: IntakeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Long>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Long): Completable =
        intakeRepository.deleteIntakeEventForIdOnce(params)
}
