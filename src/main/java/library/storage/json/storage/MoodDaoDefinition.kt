/*
 * Koin definition that fetches StorageDatabase from the scope and returns the result of its
 * getDoseDao method, typed as MoodDao.
 */
package library.storage.json.storage

import app.craving.data.MoodDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object MoodDaoDefinition : Function2<Scope, ParametersHolder, MoodDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): MoodDao = scope.get<StorageDatabase>().getDoseDao()
}
