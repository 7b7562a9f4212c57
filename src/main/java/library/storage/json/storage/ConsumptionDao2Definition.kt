/*
 * Supplies a ConsumptionDao2 to Koin by resolving the StorageDatabase from the calling scope and
 * returning whatever its getNoteDao method hands back.
 */
package library.storage.json.storage

import app.craving.data.ConsumptionDao2
import library.storage.db.StorageDatabase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object ConsumptionDao2Definition : Function2<Scope, ParametersHolder, ConsumptionDao2> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConsumptionDao2 = scope.get<StorageDatabase>().getNoteDao()
}
