package library.data

import library.data.usecase.SaveCravingOnce
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveCravingOnceDefinition : (Scope, ParametersHolder) -> SaveCravingOnce {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCravingOnce {
        // Each get() resolves the type of the matching constructor parameter, so all three types
        // must be registered.
        return SaveCravingOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
