package library.data.usecase

import a7.a_2
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

class RemoveSubstitutionUsecase(
  private val substitutionRepository: SubstitutionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveSubstitutionUsecase.RemoveSubstitution>(threadExecutor, postExecutionThread) {

  /**
   * Removal is keyed by name alone. The name is passed on untouched, with no trimming or case
   * folding here.
   */
  override fun buildUseCaseObservable(params: RemoveSubstitution): a_2 {
    return substitutionRepository.removeSubstitution(params.name)
  }

  data class RemoveSubstitution(val name: String)
}
