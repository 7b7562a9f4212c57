package library.data

import library.data.usecase.GetDefaultConsumptionReason
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDefaultConsumptionReasonDefinition : (Scope, ParametersHolder) -> GetDefaultConsumptionReason {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDefaultConsumptionReason {
        // Dependencies are looked up by parameter type, so a missing registration surfaces only
        // when this is built.
        return GetDefaultConsumptionReason(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
