package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * Removes a substitution identified by name, as a CompletableUseCase taking RemoveSubstitution.
 */
class RemoveSubstitutionUsecase(
  private val substitutionRepository: SubstitutionRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveSubstitutionUsecase.RemoveSubstitution>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: RemoveSubstitution): Completable {
    // The name is forwarded unchanged. Any matching rules and failure on an unknown name come from
    // removeSubstitution.
    return substitutionRepository.removeSubstitution(params.name)
  }

  /**
   * Holds the name that selects the substitution to remove.
   */
  data class RemoveSubstitution(val name: String)
}
