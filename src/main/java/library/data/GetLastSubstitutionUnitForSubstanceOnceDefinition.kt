/*
 * Creates a GetLastSubstitutionUnitForSubstanceOnce for Koin, wiring it to the
 * SubstitutionRepository and the thread executor and post-execution thread taken from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetLastSubstitutionUnitForSubstanceOnce
import org.koin.core.scope.Scope

internal object GetLastSubstitutionUnitForSubstanceOnceDefinition : Function2<Scope, DefinitionParameters, GetLastSubstitutionUnitForSubstanceOnce> {
	override fun invoke(scope: Scope, params: DefinitionParameters): GetLastSubstitutionUnitForSubstanceOnce {
		val executor = scope.get(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.get(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// The order of the three lookups does not change the result; what matters is the
		// constructor order, which is repository, then executor, then post-execution thread.
		return GetLastSubstitutionUnitForSubstanceOnce(repository, executor, thread)
	}
}
