package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.GetLastDeliveryMethodUnitForSubstanceOnce
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [GetLastDeliveryMethodUnitForSubstanceOnce] from the scope's dependencies.
 */
internal object GetLastDeliveryMethodUnitForSubstanceOnceFactory : (Scope, a_2) -> GetLastDeliveryMethodUnitForSubstanceOnce {
	override fun invoke(scope: Scope, holder: a_2): GetLastDeliveryMethodUnitForSubstanceOnce {
		// The trailing comma after the last argument is allowed by Kotlin and changes nothing. The
		// order stays repository, executor, post-execution thread.
		return GetLastDeliveryMethodUnitForSubstanceOnce(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null),
		)
	}
}
