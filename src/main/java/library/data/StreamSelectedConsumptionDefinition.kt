/*
 * Creates a StreamSelectedConsumptionUsecase for Koin from a SelectedConsumptionReasonDataStore
 * and the thread executor and post-execution thread in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.StreamSelectedConsumptionUsecase
import org.koin.core.scope.Scope

internal object StreamSelectedConsumptionDefinition : Function2<Scope, DefinitionParameters, StreamSelectedConsumptionUsecase> {
    /**
     * The data store is looked up by class alone, with no qualifier and no parameters, so the
     * scope's single default binding for it is used.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StreamSelectedConsumptionUsecase = StreamSelectedConsumptionUsecase(
            scope.get(SelectedConsumptionReasonDataStore::class, null, null) as SelectedConsumptionReasonDataStore,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
