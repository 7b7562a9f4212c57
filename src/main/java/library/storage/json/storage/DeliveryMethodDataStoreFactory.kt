/*
 * Assembles DeliveryMethodDataImpl as the DeliveryMethodDataStore. Each time Koin invokes this
 * definition, it pulls the delivery method DAO, resource provider and Moshi from the scope.
 */
package library.storage.json.storage

import library.data.store.base.DeliveryMethodDataStore
import library.storage.DeliveryMethodDataImpl
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

object DeliveryMethodDataStoreFactory : Function2<Scope, ParametersHolder, DeliveryMethodDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryMethodDataStore {
        return DeliveryMethodDataImpl(
            deliveryMethodDao = scope.get(),
            resourceProvider = scope.get(),
            moshi = scope.get()
        )
    }
}
