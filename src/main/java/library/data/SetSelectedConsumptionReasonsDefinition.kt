/*
 * Creates a SetSelectedConsumptionReasons for Koin, resolving its three constructor arguments from
 * the scope, each by the type inferred at that argument position.
 */
package library.data

import library.data.usecase.SetSelectedConsumptionReasons
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetSelectedConsumptionReasonsDefinition : (Scope, DefinitionParameters) -> SetSelectedConsumptionReasons {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetSelectedConsumptionReasons {
        return SetSelectedConsumptionReasons(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
