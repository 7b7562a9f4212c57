/*
 * Supplies a Koin definition for the ToggleSelectedConsumptionReasonOnce use case. When invoked
 * with a scope, it resolves a data store, a thread executor and a post-execution thread from that
 * scope and passes them to the use case's constructor.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.usecase.ToggleSelectedConsumptionReasonOnce
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

// Koin single definition: builds the use case from the scope's dependencies.
internal object ToggleSelectedConsumptionReasonOnceFactory : (Scope, DefinitionParameters) -> ToggleSelectedConsumptionReasonOnce {
    /**
     * The definition parameters are ignored. Arguments are positional, so their order must match
     * the constructor's. Koin's get throws if any of the three types is not registered.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ToggleSelectedConsumptionReasonOnce =
        ToggleSelectedConsumptionReasonOnce(
            scope.get(clazz = SelectedConsumptionReasonDataStore::class),
            scope.get(clazz = ThreadExecutor::class),
            scope.get(clazz = PostExecutionThread::class),
        )
}
