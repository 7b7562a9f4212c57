/*
 * Builds the SubstitutionDataStore as a SubstitutionDataImpl that combines one DAO with three
 * mappers, all resolved from the Koin scope.
 */
package library.storage.json.storage

import library.data.store.base.SubstitutionDataStore
import library.storage.SubstitutionDataImpl
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object SubstitutionDataStoreDefinition : Function2<Scope, ParametersHolder, SubstitutionDataStore> {
    /**
     * Each of the four get() calls takes its type from its own constructor parameter, so each
     * mapper must be resolvable on its own.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SubstitutionDataStore = SubstitutionDataImpl(
        dao = scope.get(),
        dataMapper = scope.get(),
        intakeDataMapper = scope.get(),
        intakeScheduleDataMapper = scope.get()
    )
}
