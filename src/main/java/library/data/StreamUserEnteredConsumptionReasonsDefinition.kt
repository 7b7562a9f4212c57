/*
 * Builds a StreamUserEnteredConsumptionReasons for Koin from a MoodDataStore and the executor pair
 * held in the scope.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.MoodDataStore
import library.data.usecase.StreamUserEnteredConsumptionReasons
import org.koin.core.scope.Scope

internal object StreamUserEnteredConsumptionReasonsDefinition : Function2<Scope, DefinitionParameters, StreamUserEnteredConsumptionReasons> {
    /**
     * This uses the same three lookups as StreamLastUsedConsumptionReasonsDefinition, differing
     * only in which use case class it constructs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StreamUserEnteredConsumptionReasons = StreamUserEnteredConsumptionReasons(
            scope.get(MoodDataStore::class, null, null) as MoodDataStore,
            scope.get(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.get(PostExecutionThread::class, null, null) as PostExecutionThread
    )
}
