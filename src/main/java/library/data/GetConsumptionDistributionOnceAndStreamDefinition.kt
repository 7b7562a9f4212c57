/*
 * Wires GetConsumptionDistributionOnceAndStream, from the statistic use-case package, to the
 * consumption repository and both threading dependencies resolved from the Koin scope.
 */
package library.data

import library.data.usecase.statistic.GetConsumptionDistributionOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConsumptionDistributionOnceAndStreamDefinition : Function2<Scope, DefinitionParameters, GetConsumptionDistributionOnceAndStream> {

    /**
     * A function of a scope and definition parameters is the shape Koin uses for definition
     * lambdas; the parameters are not read here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetConsumptionDistributionOnceAndStream =
        GetConsumptionDistributionOnceAndStream(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
