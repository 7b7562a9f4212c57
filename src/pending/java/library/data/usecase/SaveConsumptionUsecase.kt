package library.data.usecase

import a7.a_2

import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Saves the given consumption entity as is. The entity itself is the parameter, with no wrapper
 * class.
 */
class SaveConsumptionUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<ConsumptionEntity>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: ConsumptionEntity): a_2 {
        return consumptionRepository.saveConsumptionOnce(params)
    }

}
