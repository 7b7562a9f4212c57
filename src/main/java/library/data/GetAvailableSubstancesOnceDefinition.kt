/*
 * Creates GetAvailableSubstancesOnce with its executor, post-execution thread and consumption
 * repository fetched from the Koin scope on each invoke call.
 */
package library.data

import library.data.usecase.GetAvailableSubstancesOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAvailableSubstancesOnceDefinition : Function2<Scope, DefinitionParameters, GetAvailableSubstancesOnce> {

    /**
     * The object holds no state, and every call returns a new use case instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAvailableSubstancesOnce =
        GetAvailableSubstancesOnce(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get(),
            consumptionRepository = scope.get()
        )
}
