/*
 * Backs the MoodDataStore with MoodRepository2. Its DAO, mood and reason mappers, Moshi, resource
 * provider and default reason mapper are resolved from the Koin scope each time this definition
 * runs.
 */
package library.storage.json.storage

import library.data.store.base.MoodDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.MoodRepository2

object MoodDataStoreFactory : Function2<Scope, ParametersHolder, MoodDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoodDataStore {
        return MoodRepository2(
            dao = scope.get(),
            moodMapper = scope.get(),
            moshi = scope.get(),
            reasonEntityMapper = scope.get(),
            resourceProvider = scope.get(),
            defaultReasonMapper = scope.get()
        )
    }
}
