/*
 * Creates the ObjectiveDataStore as an ObjectiveDataStoreImpl that depends on a single DAO,
 * resolved from the Koin scope when this definition runs.
 */
package library.storage.json.storage

import library.data.store.base.ObjectiveDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.ObjectiveDataStoreImpl

internal object ObjectiveDataStoreDefinition : Function2<Scope, ParametersHolder, ObjectiveDataStore> {
    /**
     * The type for get() comes from ObjectiveDataStoreImpl's objectiveDao parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ObjectiveDataStore = ObjectiveDataStoreImpl(
        objectiveDao = scope.get(),
    )
}
