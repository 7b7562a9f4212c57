/*
 * Creates a StreamFilteredConsumptionUnitsUsecase for Koin from the ConsumptionRepository, thread
 * executor and post-execution thread in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase
import org.koin.core.scope.Scope

internal object StreamFilteredConsumptionUnitsDefinition : Function2<Scope, DefinitionParameters, StreamFilteredConsumptionUnitsUsecase> {
    /**
     * Every lookup passes no qualifier and no parameters, so the scope's default definition for
     * each class is the one used.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StreamFilteredConsumptionUnitsUsecase = StreamFilteredConsumptionUnitsUsecase(
            scope.get(ConsumptionRepository::class, null, null) as ConsumptionRepository,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
