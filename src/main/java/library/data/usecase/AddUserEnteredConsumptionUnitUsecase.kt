/*
 * Adds a consumption unit the user typed in: the name from AddConsumptionUnitParam becomes a
 * ConsumptionUnitEntity flagged userEntered and goes to ConsumptionRepository.addConsumptionUnit,
 * and the two executors are only passed on to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredConsumptionUnitUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<AddUserEnteredConsumptionUnitUsecase.AddConsumptionUnitParam>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: AddConsumptionUnitParam): Completable {
        // userEntered is always true here, and every other entity field keeps its constructor
        // default because only the name is supplied.
        return consumptionRepository.addConsumptionUnit(ConsumptionUnitEntity(params.name, userEntered = true))
    }

    data class AddConsumptionUnitParam(val name: String)
}
