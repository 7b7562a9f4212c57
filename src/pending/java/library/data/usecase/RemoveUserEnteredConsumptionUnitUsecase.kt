package library.data.usecase

import a7.a_2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

class RemoveUserEnteredConsumptionUnitUsecase(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveUserEnteredConsumptionUnitUsecase.RemoveConsumptionUnitParam>(threadExecutor, postExecutionThread) {

  /**
   * Deletion is keyed by unit name alone. The name is passed on untouched, with no trimming or
   * case folding here.
   */
  override fun buildUseCaseObservable(params: RemoveConsumptionUnitParam): a_2 {
    return consumptionRepository.deleteConsumptionUnitByName(params.name)
  }

  data class RemoveConsumptionUnitParam(val name: String)
}
