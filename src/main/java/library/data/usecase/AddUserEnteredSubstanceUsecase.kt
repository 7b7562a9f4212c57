/*
 * Adds a substance the user typed in: the name from AddSubstanceParam becomes a SubstanceEntity
 * flagged userEntered and goes to ConsumptionRepository.addSubstance, and the two executors are
 * only passed on to CompletableUseCase.
 */
package library.data.usecase

import io.reactivex.Completable
import library.data.entity.substance.SubstanceEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class AddUserEnteredSubstanceUsecase(
        private val consumptionRepository: ConsumptionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddUserEnteredSubstanceUsecase.AddSubstanceParam>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: AddSubstanceParam): Completable {
        // userEntered is always true here, and other entity fields keep their constructor defaults
        // because only the name is supplied.
        return consumptionRepository.addSubstance(SubstanceEntity(params.name, userEntered = true))
    }

    data class AddSubstanceParam(val name: String)
}
