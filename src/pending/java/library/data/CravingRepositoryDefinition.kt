/*
 * Koin definition that produces a CravingRepository as a CravingDataRepository built on one
 * dependency resolved from the scope.
 */
package library.data

import library.data.repository.CravingDataRepository
import library.data.repository.base.CravingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CravingRepositoryDefinition : Function2<Scope, DefinitionParameters, CravingRepository> {
    /**
     * The type for get() comes from the constructor's parameter, and no definition parameters are
     * read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CravingRepository =
        CravingDataRepository(scope.get())
}
