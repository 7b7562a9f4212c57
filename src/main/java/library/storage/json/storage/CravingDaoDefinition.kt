/*
 * Fetches StorageDatabase from the Koin scope and exposes the result of its getScheduleDao method
 * as the CravingDao binding handed to injection sites.
 */
package library.storage.json.storage

import app.craving.data.CravingDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object CravingDaoDefinition : Function2<Scope, ParametersHolder, CravingDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): CravingDao = scope.get<StorageDatabase>().getScheduleDao()
}
