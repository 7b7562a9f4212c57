/*
 * Builds an AddUserEnteredConsumptionReasonOnce for Koin by pulling its three constructor
 * dependencies from the given scope, each typed by the parameter Kotlin infers at that position.
 */
package library.data

import library.data.usecase.AddUserEnteredConsumptionReasonOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddUserEnteredConsumptionReasonOnceDefinition : (Scope, DefinitionParameters) -> AddUserEnteredConsumptionReasonOnce {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddUserEnteredConsumptionReasonOnce {
        return AddUserEnteredConsumptionReasonOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
