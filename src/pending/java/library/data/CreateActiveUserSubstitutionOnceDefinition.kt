package library.data

import library.data.usecase.CreateActiveUserSubstitutionOnce
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateActiveUserSubstitutionOnceDefinition : (Scope, ParametersHolder) -> CreateActiveUserSubstitutionOnce {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateActiveUserSubstitutionOnce {
        // Each get() is resolved by its constructor parameter's type; an unregistered type fails
        // only when this runs.
        return CreateActiveUserSubstitutionOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
