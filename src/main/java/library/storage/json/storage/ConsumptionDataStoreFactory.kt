/*
 * Supplies Koin with a ConsumptionDataStore. As a Function2 of scope and parameters, the object
 * fits a definition lambda, and the scope looks up each constructor dependency by its inferred
 * type.
 */
package library.storage.json.storage

import library.data.store.base.ConsumptionDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.ConsumptionDataStoreImpl

object ConsumptionDataStoreFactory : Function2<Scope, ParametersHolder, ConsumptionDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsumptionDataStore {
        return ConsumptionDataStoreImpl(
            consumptionDao = scope.get(),
            consumptionDataMapper = scope.get(),
            substanceDao = scope.get(),
            consumptionWithReasonDataMapper = scope.get()
        )
    }
}
