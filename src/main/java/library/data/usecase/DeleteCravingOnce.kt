/*
 * Deletes a craving through the repository, using the id wrapped in Params. The use case completes
 * or fails with the repository's Completable, and adds no checks of its own.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.CompletableUseCase

class DeleteCravingOnce(
    private val repository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<DeleteCravingOnce.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Completable =
        repository.deleteCravingForIdOnce(params.cravingId)

    data class Params(val cravingId: Long)
}
