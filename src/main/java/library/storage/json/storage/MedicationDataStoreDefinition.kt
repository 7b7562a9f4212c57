/*
 * Builds the MedicationDataStore as a MedicationRepository2, filling its Moshi, resource provider
 * and mapper arguments from the Koin scope.
 */
package library.storage.json.storage

import library.data.store.base.MedicationDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.MedicationRepository2

internal object MedicationDataStoreDefinition : Function2<Scope, ParametersHolder, MedicationDataStore> {

    /**
     * Each get() takes its type from the matching MedicationRepository2 parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MedicationDataStore = MedicationRepository2(
        moshi = scope.get(),
        resourceProvider = scope.get(),
        mapper = scope.get()
    )
}
