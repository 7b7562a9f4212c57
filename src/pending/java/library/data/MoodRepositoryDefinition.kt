/*
 * Koin definition that yields a MoodRepository as a MoodDataRepository over a single dependency
 * resolved from the scope.
 */
package library.data

import library.data.repository.MoodDataRepository
import library.data.repository.base.MoodRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MoodRepositoryDefinition : Function2<Scope, DefinitionParameters, MoodRepository> {
    /**
     * The type get() resolves follows MoodDataRepository's constructor, so changing that signature
     * changes what is looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoodRepository = MoodDataRepository(scope.get())
}
