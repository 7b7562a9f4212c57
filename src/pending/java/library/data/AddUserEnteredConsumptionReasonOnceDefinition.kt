package library.data

import library.data.usecase.AddUserEnteredConsumptionReasonOnce
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object AddUserEnteredConsumptionReasonOnceDefinition : (Scope, ParametersHolder) -> AddUserEnteredConsumptionReasonOnce {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserEnteredConsumptionReasonOnce {
        // The three get() calls resolve by constructor parameter type, so reordering parameters
        // keeps resolution correct.
        return AddUserEnteredConsumptionReasonOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
