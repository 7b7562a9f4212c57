/*
 * Creates a RemoveUserEnteredConsumptionUnitUsecase for Koin from the ConsumptionRepository and
 * the thread executor and post-execution thread found in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.RemoveUserEnteredConsumptionUnitUsecase
import org.koin.core.scope.Scope

internal object RemoveUserEnteredConsumptionUnitDefinition : Function2<Scope, DefinitionParameters, RemoveUserEnteredConsumptionUnitUsecase> {
		/**
		 * Same wiring as AddUserEnteredConsumptionUnitDefinition, so adding and removing units
		 * both go through whatever ConsumptionRepository the scope supplies.
		 */
		override fun invoke(scope: Scope, params: DefinitionParameters): RemoveUserEnteredConsumptionUnitUsecase = RemoveUserEnteredConsumptionUnitUsecase(
				scope.get(ConsumptionRepository::class, null, null) as ConsumptionRepository,
				scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
				scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		)
}
