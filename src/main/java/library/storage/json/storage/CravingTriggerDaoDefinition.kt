/*
 * Koin definition that resolves StorageDatabase from the scope and returns the result of its
 * getReminderDao method, typed as CravingTriggerDao for consumers.
 */
package library.storage.json.storage

import app.craving.data.CravingTriggerDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object CravingTriggerDaoDefinition : Function2<Scope, ParametersHolder, CravingTriggerDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): CravingTriggerDao = scope.get<StorageDatabase>().getReminderDao()
}
