/*
 * Produces a MedicationRepository for Koin by wrapping one scope-resolved dependency in a
 * MedicationDataRepository.
 */
package library.data

import library.data.repository.MedicationDataRepository
import library.data.repository.base.MedicationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MedicationRepositoryDefinition : Function2<Scope, DefinitionParameters, MedicationRepository> {
    /**
     * Implementing Function2 lets this object stand in for a Koin definition lambda, and
     * parameters stays unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MedicationRepository =
        MedicationDataRepository(scope.get())
}
