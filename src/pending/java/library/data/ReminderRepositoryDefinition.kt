/*
 * Builds a ReminderRepository for Koin as a ReminderDataRepository constructed with one dependency
 * fetched from the scope.
 */
package library.data

import library.data.repository.ReminderDataRepository
import library.data.repository.base.ReminderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReminderRepositoryDefinition : Function2<Scope, DefinitionParameters, ReminderRepository> {
    /**
     * get() infers its type from the constructor parameter, and the definition parameters are not
     * consulted.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReminderRepository =
        ReminderDataRepository(scope.get())
}
