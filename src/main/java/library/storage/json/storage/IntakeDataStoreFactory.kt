/*
 * Backs the IntakeDataStore contract with IntakeRepository2. The intake DAO and event entity
 * mapper are resolved from the Koin scope, and the constructor parameter types decide which
 * definition each get() returns.
 */
package library.storage.json.storage

import library.data.store.base.IntakeDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.IntakeRepository2

object IntakeDataStoreFactory : Function2<Scope, ParametersHolder, IntakeDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntakeDataStore {
        return IntakeRepository2(
            intakeDao = scope.get(),
            intakeEventEntityMapper = scope.get()
        )
    }
}
