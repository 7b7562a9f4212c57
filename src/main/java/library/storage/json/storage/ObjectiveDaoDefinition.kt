/*
 * Supplies ObjectiveDao to Koin by resolving StorageDatabase from the scope and returning the
 * result of its getRuleDao method on each invocation.
 */
package library.storage.json.storage

import app.craving.data.ObjectiveDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ObjectiveDaoDefinition : Function2<Scope, ParametersHolder, ObjectiveDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObjectiveDao = scope.get<StorageDatabase>().getRuleDao()
}
