package library.data

import library.data.usecase.GetActiveSubstitutionOnceAndStream
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object GetActiveSubstitutionOnceAndStreamDefinition : (Scope, ParametersHolder) -> GetActiveSubstitutionOnceAndStream {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetActiveSubstitutionOnceAndStream {
        // Each get() is typed by its constructor parameter, so each of those types must be
        // registered.
        return GetActiveSubstitutionOnceAndStream(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
