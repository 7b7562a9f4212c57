/*
 * Supplies DeliveryMethodDao to Koin by looking up StorageDatabase in the scope and returning the
 * result of its getIntakeEventDao method on each call.
 */
package library.storage.json.storage

import app.craving.data.DeliveryMethodDao
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryMethodDaoDefinition : Function2<Scope, ParametersHolder, DeliveryMethodDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryMethodDao =
        scope.get<StorageDatabase>().getIntakeEventDao()
}
