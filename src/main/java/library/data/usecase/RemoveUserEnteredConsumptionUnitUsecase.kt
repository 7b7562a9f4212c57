package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Deletes a user-entered consumption unit by name, as a CompletableUseCase taking
 * RemoveConsumptionUnitParam.
 */
class RemoveUserEnteredConsumptionUnitUsecase(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveUserEnteredConsumptionUnitUsecase.RemoveConsumptionUnitParam>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: RemoveConsumptionUnitParam): Completable {
    // The name is passed as is to deleteConsumptionUnitByName. That method decides matching and
    // what happens when no unit matches.
    return consumptionRepository.deleteConsumptionUnitByName(params.name)
  }

  /**
   * Carries the unit name used to find the entry to delete.
   */
  data class RemoveConsumptionUnitParam(val name: String)
}
