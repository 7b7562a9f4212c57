/*
 * Saves one consumption entity by passing it straight to the consumption repository and returning
 * that Completable.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class SaveConsumptionUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<ConsumptionEntity>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: ConsumptionEntity): Completable {
        // The entity itself is the parameter, so no nested parameter class is needed; it is
        // forwarded without checks.
        return consumptionRepository.saveConsumptionOnce(params)
    }

}
