/*
 * Builds an AddUserEnteredConsumptionUnitUsecase for Koin by resolving its ConsumptionRepository,
 * thread executor and post-execution thread from the given scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.AddUserEnteredConsumptionUnitUsecase
import org.koin.core.scope.Scope

internal object AddUserEnteredConsumptionUnitDefinition : Function2<Scope, DefinitionParameters, AddUserEnteredConsumptionUnitUsecase> {
		/**
		 * Each call constructs a new use case instance, looking up all three dependencies by class
		 * with no qualifier and no parameters, in the constructor's own argument order.
		 */
		override fun invoke(scope: Scope, params: DefinitionParameters): AddUserEnteredConsumptionUnitUsecase = AddUserEnteredConsumptionUnitUsecase(
				scope.get(ConsumptionRepository::class, null, null) as ConsumptionRepository,
				scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
				scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
		)
}
