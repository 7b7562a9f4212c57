/*
 * Constructs GetActiveSubstitutionOnceAndStream for Koin, resolving each of its three constructor
 * parameters from the scope through type-inferred scope.get() calls at that argument position.
 */
package library.data

import library.data.usecase.GetActiveSubstitutionOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetActiveSubstitutionOnceAndStreamDefinition : (Scope, DefinitionParameters) -> GetActiveSubstitutionOnceAndStream {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetActiveSubstitutionOnceAndStream {
        return GetActiveSubstitutionOnceAndStream(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
