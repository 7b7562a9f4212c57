package library.storage.json.storage

import library.data.store.base.ReminderDataStore
import library.storage.RoomReminderDataStore
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both DAO arguments are resolved by type from scope; params goes unused.
 */
internal object ReminderDataStoreDefinition : Function2<Scope, ParametersHolder, ReminderDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderDataStore = RoomReminderDataStore(
        dao = scope.get(),
        dataDao = scope.get(),
    )
}
