package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.StreamLastUsedConsumptionReasons
import org.koin.core.scope.Scope

/**
 * Counterpart of StreamUserEnteredConsumptionReasonsDefinition, built from the same MoodDataStore
 * type and executor pair.
 */
internal object StreamLastUsedConsumptionReasonsDefinition : Function2<Scope, ParametersHolder, StreamLastUsedConsumptionReasons> {
    /**
     * Arguments are evaluated left to right, so the data store is requested first.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StreamLastUsedConsumptionReasons = StreamLastUsedConsumptionReasons(
            scope.c(MoodDataStore::class, null, null) as MoodDataStore,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
