/*
 * Supplies Koin with GetLastDeliveryMethodUnitForSubstanceOnce instances, each wired to the
 * scope's ConsumptionRepository, ThreadExecutor and PostExecutionThread in that constructor order.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.GetLastDeliveryMethodUnitForSubstanceOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [GetLastDeliveryMethodUnitForSubstanceOnce] from the scope's dependencies.
 */
internal object GetLastDeliveryMethodUnitForSubstanceOnceFactory : (Scope, DefinitionParameters) -> GetLastDeliveryMethodUnitForSubstanceOnce {
	override fun invoke(scope: Scope, holder: DefinitionParameters): GetLastDeliveryMethodUnitForSubstanceOnce {
		// Each get is keyed by class alone, with null qualifier and null parameters, so the
		// unnamed definition of that type is used.
		return GetLastDeliveryMethodUnitForSubstanceOnce(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null),
		)
	}
}
