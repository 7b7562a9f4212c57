/*
 * Deletes one consumption, passing the Long parameter straight to the repository as its id. The
 * use case completes or fails exactly as the repository's Completable does.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class DeleteConsumptionOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Long>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Long): Completable =
        consumptionRepository.deleteConsumptionOnce(params)
}
