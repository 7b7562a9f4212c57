/*
 * Looks up one consumption record by its Long id, as a Single use case that delegates the query to
 * the consumption repository.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase

class GetConsumptionForIdOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SingleUseCase<ConsumptionEntity, Long>(threadExecutor, postExecutionThread) {

    /**
     * params is the consumption id and is passed through unchanged; the repository's Single
     * decides what happens for an unknown id.
     */
    override fun buildUseCaseObservable(params: Long): Single<ConsumptionEntity> {
        return consumptionRepository.getConsumptionForIdOnce(params)
    }
}
