package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.StreamFilteredDeliveryMethodsUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [StreamFilteredDeliveryMethodsUsecase] from the scope's dependencies.
 */
internal object StreamFilteredDeliveryMethodsUsecaseFactory : (Scope, a_2) -> StreamFilteredDeliveryMethodsUsecase {

	override fun invoke(scope: Scope, holder: a_2): StreamFilteredDeliveryMethodsUsecase {
		// Arguments are positional: the repository first, then ThreadExecutor, then
		// PostExecutionThread. Keep this order in step with the constructor.
		return StreamFilteredDeliveryMethodsUsecase(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
