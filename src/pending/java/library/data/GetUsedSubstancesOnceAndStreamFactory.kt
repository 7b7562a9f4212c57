package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [GetUsedSubstancesOnceAndStream] from the scope's dependencies.
 */
internal object GetUsedSubstancesOnceAndStreamFactory : (Scope, a_2) -> GetUsedSubstancesOnceAndStream {
	override fun invoke(scope: Scope, holder: a_2): GetUsedSubstancesOnceAndStream {
		// Two repositories are needed here. The preference repository comes before the consumption
		// repository to match the positional parameters, and the executor and thread follow.
		return GetUsedSubstancesOnceAndStream(
			scope.c(UserPreferenceRepository::class, null, null),
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
