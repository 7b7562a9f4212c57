/*
 * Supplies a DeleteConsumptionOnce wired to the consumption repository and the two threading
 * dependencies, all looked up in the Koin scope.
 */
package library.data

import library.data.usecase.DeleteConsumptionOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteConsumptionOnceDefinition : Function2<Scope, DefinitionParameters, DeleteConsumptionOnce> {

    /**
     * The arguments are named, so their written order sets only the order of the scope lookups,
     * not which parameter each one fills.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteConsumptionOnce =
        DeleteConsumptionOnce(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get(),
            consumptionRepository = scope.get()
        )
}
