/*
 * Looks up, as a one-shot Single, the delivery method unit last used for a substance name, read
 * through the consumption repository.
 */
package library.data.usecase

import io.reactivex.Single
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.SingleUseCase

class GetLastDeliveryMethodUnitForSubstanceOnce(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, GetLastDeliveryMethodUnitForSubstanceOnce.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Single<String> {
        // Any repository error is replaced by an empty string, so subscribers never receive
        // onError from this lookup and cannot tell a failure from a stored empty value.
        return consumptionRepository.getLastUsedDeliveryMethodForSubstanceName(params.substanceName)
            .onErrorReturn { _ -> "" }
    }

    data class Params(val substanceName: String)
}
