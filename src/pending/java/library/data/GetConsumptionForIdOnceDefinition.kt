package library.data

import library.data.usecase.GetConsumptionForIdOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

internal object GetConsumptionForIdOnceDefinition : Function2<Scope, ParametersHolder, GetConsumptionForIdOnce> {

    /**
     * Same construction as the other consumption use cases: two threading dependencies plus the
     * consumption repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConsumptionForIdOnce =
        GetConsumptionForIdOnce(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get(),
            consumptionRepository = scope.get()
        )
}
