/*
 * Builds a GetDefaultConsumptionReason as a Koin definition, resolving its three constructor
 * dependencies from the scope through scope.get(), typed by each parameter position.
 */
package library.data

import library.data.usecase.GetDefaultConsumptionReason
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDefaultConsumptionReasonDefinition : (Scope, DefinitionParameters) -> GetDefaultConsumptionReason {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultConsumptionReason {
        return GetDefaultConsumptionReason(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
