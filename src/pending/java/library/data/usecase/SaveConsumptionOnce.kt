/*
 * Persists one consumption entry as a single completable operation. The base class's executor
 * arguments are passed straight through.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class SaveConsumptionOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<ConsumptionEntity>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * The consumption entity itself is the parameter, with no wrapper type. The returned
     * Completable comes directly from the repository.
     */
    override fun buildUseCaseObservable(params: ConsumptionEntity): Completable =
        consumptionRepository.saveConsumptionOnce(params)

}
