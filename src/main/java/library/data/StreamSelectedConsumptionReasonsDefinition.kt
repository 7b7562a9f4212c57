/*
 * Provides Koin with a StreamSelectedConsumptionReasons, filling its three constructor
 * dependencies through scope.get() calls typed by inference from each parameter position.
 */
package library.data

import library.data.usecase.StreamSelectedConsumptionReasons
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreamSelectedConsumptionReasonsDefinition : (Scope, DefinitionParameters) -> StreamSelectedConsumptionReasons {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StreamSelectedConsumptionReasons {
        return StreamSelectedConsumptionReasons(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
