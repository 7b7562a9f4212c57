/*
 * Resolves StorageDatabase from the Koin scope and returns the result of its getCalendarDao method
 * as the IntakeDao binding.
 */
package library.storage.json.storage

import app.craving.data.IntakeDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object IntakeDaoDefinition : Function2<Scope, ParametersHolder, IntakeDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): IntakeDao = scope.get<StorageDatabase>().getCalendarDao()
}
