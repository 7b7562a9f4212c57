/*
 * Koin definition function that fetches StorageDatabase from the given scope and returns the
 * result of its getSubstanceDao method, typed as ConsumptionDao for injection.
 */
package library.storage.json.storage

import app.craving.data.ConsumptionDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionDaoDefinition : Function2<Scope, ParametersHolder, ConsumptionDao> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConsumptionDao =
        scope.get<StorageDatabase>().getSubstanceDao()
}
