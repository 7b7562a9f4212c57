/*
 * Exposes the DAO returned by getSubstitutionUnitDao as a ReminderDao. The StorageDatabase is
 * fetched from the Koin scope first, so that database must already be defined there.
 */
package library.storage.json.storage

import app.craving.data.ReminderDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

object ReminderDaoFactory : Function2<Scope, ParametersHolder, ReminderDao> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReminderDao {
        val database = scope.get<StorageDatabase>()
        return database.getSubstitutionUnitDao()
    }
}
