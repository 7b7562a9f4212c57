package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.AddUserEnteredSubstanceUsecase
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds an [AddUserEnteredSubstanceUsecase] from the scope's dependencies.
 */
internal object AddUserEnteredSubstanceUsecaseFactory : (Scope, a_2) -> AddUserEnteredSubstanceUsecase {

	/**
	 * If any of the three lookups throws, the constructor is never reached and no use case is
	 * created.
	 */
	override fun invoke(scope: Scope, holder: a_2): AddUserEnteredSubstanceUsecase {
		return AddUserEnteredSubstanceUsecase(
			scope.c(ConsumptionRepository::class, null, null),
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
