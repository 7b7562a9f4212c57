/*
 * Creates a GetLastUsedConsumptionUnitForSubstanceUsecase for Koin by resolving the consumption
 * repository, thread executor and post-execution thread from the scope, directly as constructor
 * arguments.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.GetLastUsedConsumptionUnitForSubstanceUsecase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object GetLastUsedConsumptionUnitForSubstanceUsecaseFactory : Function2<Scope, DefinitionParameters, GetLastUsedConsumptionUnitForSubstanceUsecase> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLastUsedConsumptionUnitForSubstanceUsecase {
		 // Kotlin evaluates arguments left to right, so the repository is looked up first and the
		 // thread last. If one lookup throws, the later ones never run.
		 return GetLastUsedConsumptionUnitForSubstanceUsecase(scope.get<ConsumptionRepository>(ConsumptionRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<PostExecutionThread>(PostExecutionThread::class, null, null)) 
	}
}
