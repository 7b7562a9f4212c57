/*
 * Constructs a StreamFilteredDeliveryMethodsUsecase on each invoke from the ConsumptionRepository,
 * ThreadExecutor and PostExecutionThread that the given Koin scope provides.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.StreamFilteredDeliveryMethodsUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [StreamFilteredDeliveryMethodsUsecase] from the scope's dependencies.
 */
internal object StreamFilteredDeliveryMethodsUsecaseFactory : (Scope, DefinitionParameters) -> StreamFilteredDeliveryMethodsUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): StreamFilteredDeliveryMethodsUsecase {
		// Arguments are resolved in parameter order, and a type with no registered definition
		// makes Koin throw instead of passing null.
		return StreamFilteredDeliveryMethodsUsecase(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
