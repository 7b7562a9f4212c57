/*
 * Adds a delivery method the user typed in: the name from AddDeliveryMethodParam becomes a
 * DeliveryMethodEntity flagged userEntered and goes to ConsumptionRepository.addDeliveryMethod,
 * and the two executors are only passed on to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.substance.DeliveryMethodEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredDeliveryMethodUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<AddUserEnteredDeliveryMethodUsecase.AddDeliveryMethodParam>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: AddDeliveryMethodParam): Completable {
        // userEntered is always true here, and every other entity field keeps its constructor
        // default because only the name is supplied.
        return consumptionRepository.addDeliveryMethod(DeliveryMethodEntity(params.name, userEntered = true))
    }

    data class AddDeliveryMethodParam(val name: String)
}
