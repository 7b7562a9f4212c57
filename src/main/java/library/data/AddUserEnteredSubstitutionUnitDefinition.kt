/*
 * Builds an AddUserEnteredSubstitutionUnitUsecase for Koin from a SubstitutionRepository and the
 * thread executor and post-execution thread found in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.AddUserEnteredSubstitutionUnitUsecase
import org.koin.core.scope.Scope

internal object AddUserEnteredSubstitutionUnitDefinition : Function2<Scope, DefinitionParameters, AddUserEnteredSubstitutionUnitUsecase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): AddUserEnteredSubstitutionUnitUsecase {
		val executor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// The dependencies are resolved executor first but passed repository first, because the
		// constructor takes the repository, then the executor, then the post-execution thread.
		return AddUserEnteredSubstitutionUnitUsecase(repository, executor, thread)
	}
}
