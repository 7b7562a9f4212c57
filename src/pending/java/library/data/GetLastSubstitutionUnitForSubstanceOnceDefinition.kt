package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.GetLastSubstitutionUnitForSubstanceOnce
import org.koin.core.scope.Scope

/**
 * Factory for GetLastSubstitutionUnitForSubstanceOnce, wired from SubstitutionRepository plus the
 * executor pair.
 */
internal object GetLastSubstitutionUnitForSubstanceOnceDefinition : Function2<Scope, ParametersHolder, GetLastSubstitutionUnitForSubstanceOnce> {
	override fun invoke(scope: Scope, params: ParametersHolder): GetLastSubstitutionUnitForSubstanceOnce {
		val executor = scope.c(ThreadExecutor::class, null, null) as ThreadExecutor
		val thread = scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
		val repository = scope.c(SubstitutionRepository::class, null, null) as SubstitutionRepository
		// The repository is resolved last yet passed first. Reordering these positional arguments
		// would break the constructor match.
		return GetLastSubstitutionUnitForSubstanceOnce(repository, executor, thread)
	}
}
