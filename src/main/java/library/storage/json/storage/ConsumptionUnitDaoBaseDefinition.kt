/*
 * Provides ConsumptionUnitDaoBase to Koin: each invocation fetches the StorageDatabase from the
 * scope and returns the result of its getConsumptionDao method as is.
 */
package library.storage.json.storage

import app.craving.data.ConsumptionUnitDaoBase
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionUnitDaoBaseDefinition : Function2<Scope, ParametersHolder, ConsumptionUnitDaoBase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConsumptionUnitDaoBase =
        scope.get<StorageDatabase>().getConsumptionDao()
}
