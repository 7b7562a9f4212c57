/*
 * Builds the ConsumptionUnitDataStore as a ConsumptionUnitDataImpl whose DAO, resource provider
 * and Moshi instance all come from the Koin scope.
 */
package library.storage.json.storage

import library.data.store.base.ConsumptionUnitDataStore
import library.storage.ConsumptionUnitDataImpl
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionUnitDataStoreDefinition : Function2<Scope, ParametersHolder, ConsumptionUnitDataStore> {
    /**
     * Each get() takes its type from the named constructor parameter, so every one must be
     * resolvable in this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConsumptionUnitDataStore = ConsumptionUnitDataImpl(
        consumptionUnitDao = scope.get(),
        resourceProvider = scope.get(),
        moshi = scope.get()
    )
}
