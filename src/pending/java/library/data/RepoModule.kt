/*
 * Registers fourteen Koin singletons, eleven repositories and three data stores, into the module
 * passed to invoke. Each binding is keyed by its explicit interface type argument, so consumers
 * must request that interface rather than a concrete class.
 */
package library.data

import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.CravingRepository
import library.data.repository.base.IntakeRepository
import library.data.repository.base.MedicationRepository
import library.data.repository.base.MoodRepository
import library.data.repository.base.ReminderRepository
import library.data.repository.base.SelectedReasonRepository
import library.data.repository.base.SelectedTriggerRepository
import library.data.repository.base.SubstitutionRepository
import library.data.repository.base.TimelineRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.store.base.SelectedConsumptionReasonDataStore
import library.data.store.base.SelectedReasonDataStore
import library.data.store.base.SelectedTriggerDataStore
import org.koin.core.module.Module

/**
 * As a plain function object it registers nothing until invoked on a Module, and that must happen
 * before any of these types is resolved.
 */
internal object RepoModule : (Module) -> Unit {

    override fun invoke(scope: Module) {
        // single defers this lambda until the first request for the type, then reuses that one
        // instance for later lookups in the same Koin container.
        scope.single<IntakeRepository> { IntakeRepositoryCreator.bean() }

        scope.single<MedicationRepository> { MedicationRepositoryCreator.bean() }

        scope.single<SubstitutionRepository> { SubstitutionRepositoryCreator.bean() }

        scope.single<UserPreferenceRepository> { UserPreferenceRepositoryCreator.bean() }

        scope.single<TimelineRepository> { TimelineRepositoryCreator.bean() }

        scope.single<ReminderRepository> { ReminderRepositoryCreator.bean() }

        scope.single<CravingRepository> { CravingRepositoryCreator.bean() }

        scope.single<MoodRepository> { MoodRepositoryCreator.bean() }

        scope.single<SelectedTriggerRepository> { SelectedTriggerRepositoryCreator.bean() }

        // Placing a data store between repositories does not affect resolution, because each
        // lambda runs only when its own type is first requested.
        scope.single<SelectedTriggerDataStore> { SelectedTriggerDataStoreCreator.bean() }

        scope.single<SelectedReasonRepository> { SelectedReasonRepositoryCreator.bean() }

        scope.single<ConsumptionRepository> { ConsumptionRepositoryCreator.bean() }

        scope.single<SelectedReasonDataStore> { SelectedReasonDataStoreCreator.bean() }

        scope.single<SelectedConsumptionReasonDataStore> { SelectedConsumptionReasonDataStoreCreator.bean() }
    }
}
