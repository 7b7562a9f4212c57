/*
 * Deletes a substitution unit by name, passing the name from the parameter object to the
 * substitution repository and returning its Completable unchanged.
 */
package library.data.usecase

import io.reactivex.Completable

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

class RemoveUserEnteredSubstitutionUnitUsecase(
        private val substitutionRepository: SubstitutionRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<RemoveUserEnteredSubstitutionUnitUsecase.RemoveSubstitutionUnitParam>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: RemoveSubstitutionUnitParam): Completable {
        // The name is not checked here, so an empty or unknown name reaches the repository as
        // given.
        return substitutionRepository.deleteSubstitutionUnitByName(params.name)
    }

    data class RemoveSubstitutionUnitParam(
            val name: String
    )
}
