/*
 * Fetches the consumption unit last used for a named substance as a one-shot Single, which the
 * SingleUseCase base runs with the given thread executor and post-execution thread.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase

class GetLastUsedConsumptionUnitForSubstanceUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
) : SingleUseCase<String, GetLastUsedConsumptionUnitForSubstanceUsecase.Params>(
    threadExecutor,
    postExecutionThread
) {


    public override fun buildUseCaseObservable(params: Params): Single<String> {
        // An error from the repository becomes an empty string, so callers must treat "" as no
        // known unit rather than expect an error.
        return consumptionRepository
            .getLastUsedConsumptionUnitForSubstanceName(params.substanceName)
            .onErrorReturn { "" }
    }

    data class Params(val substanceName: String)
}
