package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Deletes a substance by its name through the consumption repository, as a CompletableUseCase.
 */
class RemoveSubstanceByNameUsecase(
  private val consumptionRepository: ConsumptionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveSubstanceByNameUsecase.RemoveSubstanceParam>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: RemoveSubstanceParam): Completable {
    // The name is passed as given. Case, trimming and what happens when no substance matches are
    // left to deleteSubstanceByName.
    return consumptionRepository.deleteSubstanceByName(params.substanceName)
  }

  /**
   * Carries the substance name used as the delete key.
   */
  data class RemoveSubstanceParam(val substanceName: String)
}
