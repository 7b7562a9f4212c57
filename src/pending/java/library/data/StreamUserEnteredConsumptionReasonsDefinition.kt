package library.data

import app.factory2.ParametersHolder
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.StreamUserEnteredConsumptionReasons
import org.koin.core.scope.Scope

/**
 * Shares MoodDataStore with StreamLastUsedConsumptionReasonsDefinition. Both have identical
 * dependency lists.
 */
internal object StreamUserEnteredConsumptionReasonsDefinition : Function2<Scope, ParametersHolder, StreamUserEnteredConsumptionReasons> {
    /**
     * A new use case is constructed on every invoke, and nothing here caches it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StreamUserEnteredConsumptionReasons = StreamUserEnteredConsumptionReasons(
            scope.c(MoodDataStore::class, null, null) as MoodDataStore,
            scope.c(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.c(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
