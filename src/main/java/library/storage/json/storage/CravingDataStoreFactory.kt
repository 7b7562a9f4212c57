/*
 * Creates the CravingDataStore for Koin by resolving its DAO, two mappers, Moshi, resource
 * provider and default trigger mapper from the scope. A missing definition for any of them makes
 * resolution fail when this runs.
 */
package library.storage.json.storage

import library.data.store.base.CravingDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.CravingDataStoreImpl

object CravingDataStoreFactory : Function2<Scope, ParametersHolder, CravingDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CravingDataStore {
        return CravingDataStoreImpl(
            dao = scope.get(),
            cravingMapper = scope.get(),
            moshi = scope.get(),
            triggerEntityMapper = scope.get(),
            resourceProvider = scope.get(),
            defaultTriggerMapper = scope.get()
        )
    }
}
