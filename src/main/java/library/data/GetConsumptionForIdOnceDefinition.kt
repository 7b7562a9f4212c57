/*
 * Creates GetConsumptionForIdOnce, resolving its executor, post-execution thread and consumption
 * repository from the Koin scope.
 */
package library.data

import library.data.usecase.GetConsumptionForIdOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConsumptionForIdOnceDefinition : Function2<Scope, DefinitionParameters, GetConsumptionForIdOnce> {

    /**
     * No id is supplied at construction, and parameters is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetConsumptionForIdOnce =
        GetConsumptionForIdOnce(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get(),
            consumptionRepository = scope.get()
        )
}
