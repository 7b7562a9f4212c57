package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.AddUserEnteredDeliveryMethodUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds an [AddUserEnteredDeliveryMethodUsecase] from the scope's dependencies.
 */
internal object AddUserEnteredDeliveryMethodUsecaseFactory : (Scope, a_2) -> AddUserEnteredDeliveryMethodUsecase {

	override fun invoke(scope: Scope, holder: a_2): AddUserEnteredDeliveryMethodUsecase {
		// Arguments are passed by position in the order repository, ThreadExecutor,
		// PostExecutionThread. Each call yields a new instance.
		return AddUserEnteredDeliveryMethodUsecase(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
