/*
 * Supplies Koin with a ConsumptionRepository backed by a ConsumptionDataRepository, whose two
 * constructor dependencies are looked up in the calling scope.
 */
package library.data

import library.data.repository.ConsumptionDataRepository
import library.data.repository.base.ConsumptionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsumptionRepositoryDefinition : Function2<Scope, DefinitionParameters, ConsumptionRepository> {
    /**
     * Each get() takes its type from the matching constructor parameter, and the definition
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsumptionRepository =
        ConsumptionDataRepository(scope.get(), scope.get())
}
