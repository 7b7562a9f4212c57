package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.RemoveUserEnteredDeliveryMethodUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [RemoveUserEnteredDeliveryMethodUsecase] from the scope's dependencies.
 */
internal object RemoveUserEnteredDeliveryMethodUsecaseFactory : (Scope, a_2) -> RemoveUserEnteredDeliveryMethodUsecase {

	/**
	 * Nothing is cached here. Each call performs three lookups and returns a separate use case, so
	 * callers get no shared instance.
	 */
	override fun invoke(scope: Scope, holder: a_2): RemoveUserEnteredDeliveryMethodUsecase {
		return RemoveUserEnteredDeliveryMethodUsecase(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
