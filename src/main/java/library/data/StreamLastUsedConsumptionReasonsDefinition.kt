/*
 * Gives Koin a StreamLastUsedConsumptionReasons built directly on a MoodDataStore, not a
 * repository, plus the executor pair from the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.StreamLastUsedConsumptionReasons
import org.koin.core.scope.Scope

internal object StreamLastUsedConsumptionReasonsDefinition : Function2<Scope, DefinitionParameters, StreamLastUsedConsumptionReasons> {
    /**
     * Shares the MoodDataStore lookup with StreamUserEnteredConsumptionReasonsDefinition, so both
     * stream use cases read through whatever store the scope binds.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StreamLastUsedConsumptionReasons = StreamLastUsedConsumptionReasons(
            scope.get(MoodDataStore::class, null, null) as MoodDataStore,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
