/*
 * Builds an AddUserEnteredDeliveryMethodUsecase by resolving its three constructor dependencies
 * from the Koin scope passed in; the object keeps no state, so every invoke constructs a fresh use
 * case.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.AddUserEnteredDeliveryMethodUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds an [AddUserEnteredDeliveryMethodUsecase] from the scope's dependencies.
 */
internal object AddUserEnteredDeliveryMethodUsecaseFactory : (Scope, DefinitionParameters) -> AddUserEnteredDeliveryMethodUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): AddUserEnteredDeliveryMethodUsecase {
		// Kotlin evaluates these arguments left to right, repository first, and an unregistered
		// type makes Koin throw before the constructor runs.
		return AddUserEnteredDeliveryMethodUsecase(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
