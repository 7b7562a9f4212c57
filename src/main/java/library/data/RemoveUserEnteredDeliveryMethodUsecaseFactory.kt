/*
 * Wires a RemoveUserEnteredDeliveryMethodUsecase for Koin by fetching its repository and its two
 * threading collaborators from the supplied scope and passing them to the constructor by position.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.RemoveUserEnteredDeliveryMethodUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [RemoveUserEnteredDeliveryMethodUsecase] from the scope's dependencies.
 */
internal object RemoveUserEnteredDeliveryMethodUsecaseFactory : (Scope, DefinitionParameters) -> RemoveUserEnteredDeliveryMethodUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): RemoveUserEnteredDeliveryMethodUsecase {
		// Resolution runs left to right, so if a later lookup throws, the earlier ones have
		// already run and no use case is created.
		return RemoveUserEnteredDeliveryMethodUsecase(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
