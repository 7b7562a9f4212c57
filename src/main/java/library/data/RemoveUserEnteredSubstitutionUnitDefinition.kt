/*
 * Builds a RemoveUserEnteredSubstitutionUnitUsecase for Koin from the SubstitutionRepository and
 * the two threading dependencies held in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.RemoveUserEnteredSubstitutionUnitUsecase
import org.koin.core.scope.Scope

internal object RemoveUserEnteredSubstitutionUnitDefinition : Function2<Scope, DefinitionParameters, RemoveUserEnteredSubstitutionUnitUsecase> {
	override fun invoke(scope: Scope, params: DefinitionParameters): RemoveUserEnteredSubstitutionUnitUsecase {
		val executor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// The locals may be resolved in any order; the constructor expects repository, executor,
		// thread, and because those three types differ, a swapped argument order would not
		// compile.
		return RemoveUserEnteredSubstitutionUnitUsecase(repository, executor, thread)
	}
}
