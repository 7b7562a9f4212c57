package library.data

import library.data.usecase.ClearSelectedConsumptionReasonOnce
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearSelectedConsumptionReasonOnceDefinition : (Scope, ParametersHolder) -> ClearSelectedConsumptionReasonOnce {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearSelectedConsumptionReasonOnce {
        // Each get() resolves by constructor parameter type; an unregistered type fails here, not
        // at startup.
        return ClearSelectedConsumptionReasonOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
