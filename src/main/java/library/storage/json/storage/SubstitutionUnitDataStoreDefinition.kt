/*
 * Builds the SubstitutionUnitDataStore as a SubstitutionUnitDataImpl, resolving two DAOs, a
 * resource provider and Moshi from the Koin scope.
 */
package library.storage.json.storage

import library.data.store.base.SubstitutionUnitDataStore
import library.storage.SubstitutionUnitDataImpl
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object SubstitutionUnitDataStoreDefinition : Function2<Scope, ParametersHolder, SubstitutionUnitDataStore> {
    /**
     * Each get() takes its type from the named SubstitutionUnitDataImpl parameter, so all four
     * dependencies must be resolvable in this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SubstitutionUnitDataStore = SubstitutionUnitDataImpl(
        substitutionUnitDao = scope.get(),
        substitutionDataDao = scope.get(),
        resourceProvider = scope.get(),
        moshi = scope.get()
    )
}
