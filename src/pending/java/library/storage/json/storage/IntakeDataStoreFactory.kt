package library.storage.json.storage

import library.data.store.base.IntakeDataStore
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.IntakeRepository2

object IntakeDataStoreFactory : Function2<Scope, ParametersHolder, IntakeDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntakeDataStore {
        // Only two dependencies, resolved by type; a missing registration for either throws at
        // creation.
        return IntakeRepository2(
            cravingTriggerDao = scope.get(),
            storageSync = scope.get()
        )
    }
}
