package library.data

import library.data.usecase.StreamSelectedConsumptionReasons
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object StreamSelectedConsumptionReasonsDefinition : (Scope, ParametersHolder) -> StreamSelectedConsumptionReasons {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StreamSelectedConsumptionReasons {
        // Each get() takes its type from the matching constructor parameter; singletons come back
        // as shared instances.
        return StreamSelectedConsumptionReasons(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
