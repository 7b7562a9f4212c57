/*
 * Resolves the ConsumptionRepository, ThreadExecutor and PostExecutionThread from a Koin scope and
 * hands them to a freshly constructed RemoveSubstanceByNameUsecase.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.RemoveSubstanceByNameUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Koin definition that builds a [RemoveSubstanceByNameUsecase] from the scope's dependencies.
 */
internal object RemoveSubstanceByNameUsecaseFactory : (Scope, DefinitionParameters) -> RemoveSubstanceByNameUsecase {

	override fun invoke(scope: Scope, holder: DefinitionParameters): RemoveSubstanceByNameUsecase {
		// Each lookup passes null for qualifier and parameters, so Koin picks the default
		// definition of the requested class.
		return RemoveSubstanceByNameUsecase(
			scope.get(ConsumptionRepository::class, null, null),
			scope.get(ThreadExecutor::class, null, null),
			scope.get(PostExecutionThread::class, null, null)
		)
	}
}
