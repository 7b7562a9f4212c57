/*
 * Reads the default substance list once, as a Single use case with no input, built from the
 * repository's default-substances stream.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.entity.substance.SubstanceEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase

class GetAvailableSubstancesOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SingleUseCase<List<SubstanceEntity>, Unit>(threadExecutor, postExecutionThread) {

    /**
     * firstOrError emits only the first list and then cancels the stream; if the stream completes
     * without emitting, the Single fails with NoSuchElementException.
     */
    override fun buildUseCaseObservable(params: Unit): Single<List<SubstanceEntity>> {
        // Takes the single emission of the default substances stream
        return consumptionRepository.streamDefaultSubstances().firstOrError()
    }
}
