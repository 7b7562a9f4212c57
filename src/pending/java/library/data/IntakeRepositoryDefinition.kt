/*
 * Koin definition that returns an IntakeRepository implemented by IntakeDataRepository, fed two
 * dependencies taken from the requesting scope.
 */
package library.data

import library.data.repository.IntakeDataRepository
import library.data.repository.base.IntakeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IntakeRepositoryDefinition : Function2<Scope, DefinitionParameters, IntakeRepository> {
    /**
     * Each lookup is typed by its constructor parameter position, and a missing definition makes
     * Koin throw here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IntakeRepository =
        IntakeDataRepository(scope.get(), scope.get())
}
