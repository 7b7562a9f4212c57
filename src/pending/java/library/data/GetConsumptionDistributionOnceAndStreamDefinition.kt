package library.data

import library.data.usecase.statistic.GetConsumptionDistributionOnceAndStream
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * If two constructor parameters shared a type, scope.get() would hand both the same resolved
 * instance.
 */
internal object GetConsumptionDistributionOnceAndStreamDefinition : Function2<Scope, ParametersHolder, GetConsumptionDistributionOnceAndStream> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConsumptionDistributionOnceAndStream =
        GetConsumptionDistributionOnceAndStream(
            consumptionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
