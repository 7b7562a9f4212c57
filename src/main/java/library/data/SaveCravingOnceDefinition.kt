/*
 * Builds SaveCravingOnce for Koin, resolving its three constructor arguments from the scope by the
 * types inferred at each position.
 */
package library.data

import library.data.usecase.SaveCravingOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveCravingOnceDefinition : (Scope, DefinitionParameters) -> SaveCravingOnce {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveCravingOnce {
        return SaveCravingOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
