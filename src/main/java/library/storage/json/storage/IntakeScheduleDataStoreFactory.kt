/*
 * Builds the ScheduleDataStore from IntakeScheduleDataStoreImpl, passing a DAO and four mappers
 * taken from the Koin scope. Because get() carries no type argument here, each mapper is selected
 * by its constructor parameter type.
 */
package library.storage.json.storage

import library.data.store.base.ScheduleDataStore
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope
import app.craving.store.IntakeScheduleDataStoreImpl

object IntakeScheduleDataStoreFactory : Function2<Scope, ParametersHolder, ScheduleDataStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleDataStore {
        return IntakeScheduleDataStoreImpl(
            dao = scope.get(),
            intakeScheduleMapper = scope.get(),
            scheduledIntakeEventMapper = scope.get(),
            intakeMapper = scope.get(),
            scheduleMapper = scope.get()
        )
    }
}
