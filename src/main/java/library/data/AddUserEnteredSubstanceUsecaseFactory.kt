/*
 * Creates an AddUserEnteredSubstanceUsecase from the Koin scope by looking up the consumption
 * repository together with the ThreadExecutor and PostExecutionThread it takes.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.AddUserEnteredSubstanceUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds an [AddUserEnteredSubstanceUsecase] from the scope's dependencies.
 */
internal object AddUserEnteredSubstanceUsecaseFactory : (Scope, DefinitionParameters) -> AddUserEnteredSubstanceUsecase {

	/**
	 * No instance is cached here, so whether callers share one use case depends on how Koin
	 * registers this definition.
	 */
	override fun invoke(scope: Scope, holder: DefinitionParameters): AddUserEnteredSubstanceUsecase {
		return AddUserEnteredSubstanceUsecase(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
