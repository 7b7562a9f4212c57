package library.data.usecase

import a7.r_2
import library.data.entity.substance.SubstanceEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase
import corelib.l_2

class GetAvailableSubstancesOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
): SingleUseCase<List<SubstanceEntity>, l_2>(threadExecutor, postExecutionThread) {

    /**
     * params is never read. Whatever streamDefaultSubstances emits, or any error it raises, passes
     * through with no sorting, filtering or mapping here.
     */
    override fun buildUseCaseObservable(params: l_2): r_2<List<SubstanceEntity>> {
        // Takes the single emission of the default substances stream
        return consumptionRepository.streamDefaultSubstances().P()
    }
}
