package library.storage.json.storage

import library.data.store.base.CravingDataStore
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.CravingDataStoreImpl

object CravingDataStoreFactory : Function2<Scope, ParametersHolder, CravingDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CravingDataStore {
        // Dependencies are resolved top to bottom as written; a missing binding for any of the six
        // aborts construction.
        return CravingDataStoreImpl(
            cravingDao = scope.get(),
            storageSource = scope.get(),
            moshi = scope.get(),
            storageReader = scope.get(),
            resourceProvider = scope.get(),
            jsonCodec = scope.get()
        )
    }
}
