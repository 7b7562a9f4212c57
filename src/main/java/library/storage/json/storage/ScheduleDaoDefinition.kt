/*
 * Resolves StorageDatabase from the Koin scope and returns the result of its
 * getSubstitutionDataDao method as the ScheduleDao binding for injection.
 */
package library.storage.json.storage

import app.craving.data.ScheduleDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ScheduleDaoDefinition : Function2<Scope, ParametersHolder, ScheduleDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleDao = scope.get<StorageDatabase>().getSubstitutionDataDao()
}
