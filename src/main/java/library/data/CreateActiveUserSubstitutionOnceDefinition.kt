/*
 * Supplies Koin with a CreateActiveUserSubstitutionOnce, resolving its three constructor
 * dependencies from the scope by type; resolution fails if any type has no registered definition.
 */
package library.data

import library.data.usecase.CreateActiveUserSubstitutionOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateActiveUserSubstitutionOnceDefinition : (Scope, DefinitionParameters) -> CreateActiveUserSubstitutionOnce {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateActiveUserSubstitutionOnce {
        return CreateActiveUserSubstitutionOnce(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
