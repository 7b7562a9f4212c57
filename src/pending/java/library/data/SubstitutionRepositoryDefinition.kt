/*
 * Produces a SubstitutionRepository for Koin by building a SubstitutionDataRepository from three
 * dependencies resolved in the calling scope.
 */
package library.data

import library.data.repository.SubstitutionDataRepository
import library.data.repository.base.SubstitutionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubstitutionRepositoryDefinition : Function2<Scope, DefinitionParameters, SubstitutionRepository> {
    /**
     * Each of the three get() calls takes its type from the constructor parameter in the same
     * position.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubstitutionRepository =
        SubstitutionDataRepository(scope.get(), scope.get(), scope.get())
}
