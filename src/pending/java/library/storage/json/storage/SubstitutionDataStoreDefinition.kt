package library.storage.json.storage

import library.data.store.base.SubstitutionDataStore
import library.storage.SubstitutionDataImpl
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All four collaborators are looked up by type from scope at creation; a missing definition for
 * any one fails this binding.
 */
internal object SubstitutionDataStoreDefinition : Function2<Scope, ParametersHolder, SubstitutionDataStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubstitutionDataStore = SubstitutionDataImpl(
        substitutionDataDao = scope.get(),
        substitutionDataMapper = scope.get(),
        intakeMapper = scope.get(),
        intakeScheduleMapper = scope.get()
    )
}
