/*
 * Fetches the unit last used for a substitution of a named substance as a one-shot Single, which
 * the SingleUseCase base runs with the given thread executor and post-execution thread.
 */
package library.data.usecase

import io.reactivex.Single

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.SingleUseCase

class GetLastSubstitutionUnitForSubstanceOnce(
    private val substitutionRepository: SubstitutionRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
) : SingleUseCase<String, GetLastSubstitutionUnitForSubstanceOnce.LastSubstitutionUnitParam>(
    threadExecutor,
    postExecutionThread
) {

    public override fun buildUseCaseObservable(params: LastSubstitutionUnitParam): Single<String> {
        // Any repository error becomes an empty string, so subscribers always get a value rather
        // than an error.
        return substitutionRepository
            .getLastUsedSubstitutionUnitForSubstanceName(params.substanceName)
            .onErrorReturn { "" }
    }

    data class LastSubstitutionUnitParam(
        val substanceName: String
    )
}
