package library.data

import library.data.usecase.SetSelectedConsumptionReasons
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object SetSelectedConsumptionReasonsDefinition : (Scope, ParametersHolder) -> SetSelectedConsumptionReasons {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetSelectedConsumptionReasons {
        // Resolution is by parameter type, so each of the three types must exist in the graph.
        return SetSelectedConsumptionReasons(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
