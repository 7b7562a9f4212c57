/*
 * Exposes the DAO returned by getStockDao as a ReminderDao2. The StorageDatabase is fetched from
 * the Koin scope first, so that database must already be defined there.
 */
package library.storage.json.storage

import app.craving.data.ReminderDao2
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

object ReminderDao2Factory : Function2<Scope, ParametersHolder, ReminderDao2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReminderDao2 {
        val database = scope.get<StorageDatabase>()
        return database.getStockDao()
    }
}
