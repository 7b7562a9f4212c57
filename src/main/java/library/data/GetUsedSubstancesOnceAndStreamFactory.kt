/*
 * Assembles a GetUsedSubstancesOnceAndStream from the Koin scope, pulling a
 * UserPreferenceRepository as well as a ConsumptionRepository, and the constructor takes the
 * preference repository first.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [GetUsedSubstancesOnceAndStream] from the scope's dependencies.
 */
internal object GetUsedSubstancesOnceAndStreamFactory : (Scope, DefinitionParameters) -> GetUsedSubstancesOnceAndStream {
	override fun invoke(scope: Scope, holder: DefinitionParameters): GetUsedSubstancesOnceAndStream {
		// Argument order mirrors the constructor, with the preference repository, then the
		// consumption repository, then the executor, then the post-execution thread, and each is
		// looked up without a qualifier.
		return GetUsedSubstancesOnceAndStream(
			scope.get(UserPreferenceRepository::class, null, null),
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
