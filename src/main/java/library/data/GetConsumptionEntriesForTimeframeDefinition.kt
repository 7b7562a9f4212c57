/*
 * Builds GetConsumptionEntriesForTimeframe from the statistic package, with the consumption
 * repository and threading dependencies taken from the Koin scope.
 */
package library.data

import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConsumptionEntriesForTimeframeDefinition : Function2<Scope, DefinitionParameters, GetConsumptionEntriesForTimeframe> {

    /**
     * No timeframe is passed in here because parameters goes unused, so the use case is built from
     * scope lookups alone.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetConsumptionEntriesForTimeframe =
        GetConsumptionEntriesForTimeframe(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
