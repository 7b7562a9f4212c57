/*
 * Builds GetUsedSubstancesOnceAndStream from the statistic package, resolving the consumption
 * repository, thread executor and post-execution thread from the Koin scope.
 */
package library.data

import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object GetUsedSubstancesOnceAndStreamDefinition : Function2<Scope, ParametersHolder, GetUsedSubstancesOnceAndStream> {

    /**
     * Each invoke returns a fresh instance, and the object keeps no state between calls.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUsedSubstancesOnceAndStream =
        GetUsedSubstancesOnceAndStream(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
