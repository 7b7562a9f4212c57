/*
 * Looks up, once, the unit last used for a named substance. A failed lookup becomes an empty
 * string instead of an error.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase

class GetLastUsedUnitForSubstanceOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, GetLastUsedUnitForSubstanceOnce.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * onErrorReturn turns any repository error into "", so subscribers always receive a value.
     * Callers must treat "" as no known unit.
     */
    override fun buildUseCaseObservable(params: Params): Single<String> =
        consumptionRepository.getLastUsedUnitForSubstanceNameOnce(params.substanceName)
            .onErrorReturn { "" }

    data class Params(val substanceName: String)
}
