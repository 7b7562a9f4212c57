package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.StreamSelectedConsumptionUsecase
import org.koin.core.scope.Scope

/**
 * Unlike the repository-backed definitions, this one depends on
 * SelectedConsumptionReasonDataStore.
 */
internal object StreamSelectedConsumptionDefinition : Function2<Scope, ParametersHolder, StreamSelectedConsumptionUsecase> {
    /**
     * The data store comes first, then the executor pair. Each cast throws on null or a different
     * type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StreamSelectedConsumptionUsecase = StreamSelectedConsumptionUsecase(
            scope.c(SelectedConsumptionReasonDataStore::class, null, null) as SelectedConsumptionReasonDataStore,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
