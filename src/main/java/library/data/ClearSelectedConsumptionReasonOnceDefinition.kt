/*
 * Creates a ClearSelectedConsumptionReasonOnce for Koin, filling its three constructor arguments
 * with scope.get() lookups whose types are inferred from each parameter position.
 */
package library.data

import library.data.usecase.ClearSelectedConsumptionReasonOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearSelectedConsumptionReasonOnceDefinition : (Scope, DefinitionParameters) -> ClearSelectedConsumptionReasonOnce {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearSelectedConsumptionReasonOnce {
        return ClearSelectedConsumptionReasonOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
