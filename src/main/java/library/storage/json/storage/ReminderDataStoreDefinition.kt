/*
 * Builds the ReminderDataStore as a RoomReminderDataStore, resolving both the reminder DAO and the
 * substitution data DAO from the Koin scope.
 */
package library.storage.json.storage

import library.data.store.base.ReminderDataStore
import library.storage.RoomReminderDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ReminderDataStoreDefinition : Function2<Scope, ParametersHolder, ReminderDataStore> {
    /**
     * Each get() takes its type from the named RoomReminderDataStore parameter, so both DAOs must
     * be resolvable here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderDataStore = RoomReminderDataStore(
        reminderDao = scope.get(),
        substitutionDataDao = scope.get(),
    )
}
