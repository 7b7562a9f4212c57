/*
 * Koin definition for UserPreferenceRepository that wraps one scope-resolved dependency in a
 * UserPreferenceDataRepository.
 */
package library.data

import library.data.repository.UserPreferenceDataRepository
import library.data.repository.base.UserPreferenceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPreferenceRepositoryDefinition :
    Function2<Scope, DefinitionParameters, UserPreferenceRepository> {
    /**
     * get() infers its type from the constructor parameter, and the definition parameters go
     * unread.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserPreferenceRepository =
        UserPreferenceDataRepository(scope.get())
}
