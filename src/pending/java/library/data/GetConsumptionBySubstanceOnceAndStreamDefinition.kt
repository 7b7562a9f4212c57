/*
 * Builds GetConsumptionBySubstanceOnceAndStream from the consumption repository, both threading
 * dependencies and a getFilteredConsumptionForTimeFrame dependency, each resolved from the Koin
 * scope.
 */
package library.data

import library.data.usecase.statistic.GetConsumptionBySubstanceOnceAndStream
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object GetConsumptionBySubstanceOnceAndStreamDefinition : Function2<Scope, ParametersHolder, GetConsumptionBySubstanceOnceAndStream> {

    /**
     * Because getFilteredConsumptionForTimeFrame is also fetched from the scope, its type needs
     * its own registration; parameters is left unread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConsumptionBySubstanceOnceAndStream {
        return GetConsumptionBySubstanceOnceAndStream(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get(),
            getFilteredConsumptionForTimeFrame = scope.get()
        )
    }
}
