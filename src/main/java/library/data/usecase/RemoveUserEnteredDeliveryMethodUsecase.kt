/*
 * Deletes a delivery method by name, handing the name from the parameter object straight to the
 * consumption repository.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class RemoveUserEnteredDeliveryMethodUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveUserEnteredDeliveryMethodUsecase.RemoveDeliveryMethodParam>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: RemoveDeliveryMethodParam): Completable {
        // No check is made on the name here; an empty or unknown name is passed to the repository
        // as given.
        return consumptionRepository.deleteDeliveryMethodByName(params.name)
    }

    data class RemoveDeliveryMethodParam(
            val name: String
    )
}
