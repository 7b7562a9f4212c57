/*
 * Builds SubstanceDataImpl as the SubstanceDataStore for Koin. Its resource provider, substance
 * DAO, JSON and Room mappers and Moshi are all resolved from the scope by their constructor
 * parameter types.
 */
package library.storage.json.storage

import library.data.store.base.SubstanceDataStore
import library.storage.SubstanceDataImpl
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

object SubstanceDataStoreFactory : Function2<Scope, ParametersHolder, SubstanceDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubstanceDataStore {
        return SubstanceDataImpl(
            resourceProvider = scope.get(),
            substanceDao = scope.get(),
            mapperJson = scope.get(),
            roomMapper = scope.get(),
            moshi = scope.get()
        )
    }
}
