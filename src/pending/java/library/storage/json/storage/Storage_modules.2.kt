package library.storage.json.storage

import com.squareup.moshi.Moshi
import app.craving.data.ConsumptionDao
import app.craving.data.ConsumptionDao2
import app.craving.data.ConsumptionUnitDaoBase
import app.craving.data.CravingDao
import app.craving.data.CravingTriggerDao
import app.craving.data.DeliveryMethodDao
import app.craving.data.IntakeDao
import app.craving.data.MoodDao
import app.craving.data.ObjectiveDao
import app.craving.data.ScheduleDao
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.MedicationDataStore
import library.data.store.base.ObjectiveDataStore
import library.data.store.base.ReminderDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.store.base.SubstitutionUnitDataStore
import library.storage.db.StorageDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each binding is a Koin single: built on first request, then reused for the life of the
 * container. The DAO bindings below read properties of the StorageDatabase defined in the adapter
 * module, so that module must be loaded along with this one.
 */
val dataStores: Module = module {
    single<MedicationDataStore>(definition = MedicationDataStoreDefinition)
    single<SubstitutionDataStore>(definition = SubstitutionDataStoreDefinition)
    single<ObjectiveDataStore>(definition = ObjectiveDataStoreDefinition)
    single<ConsumptionUnitDataStore>(definition = ConsumptionUnitDataStoreDefinition)
    single<SubstitutionUnitDataStore>(definition = SubstitutionUnitDataStoreDefinition)
    single<ReminderDataStore>(definition = ReminderDataStoreDefinition)
    single<ScheduleDao>(definition = ScheduleDaoDefinition)
    single<IntakeDao>(definition = IntakeDaoDefinition)
    single<CravingDao>(definition = CravingDaoDefinition)
    single<CravingTriggerDao>(definition = CravingTriggerDaoDefinition)
    single<MoodDao>(definition = MoodDaoDefinition)
    single<ConsumptionDao>(definition = ConsumptionDaoDefinition)
    single<ObjectiveDao>(definition = ObjectiveDaoDefinition)
    single<ConsumptionDao2>(definition = ConsumptionDao2Definition)
    single<DeliveryMethodDao>(definition = DeliveryMethodDaoDefinition)
    single<ConsumptionUnitDaoBase>(definition = ConsumptionUnitDaoBaseDefinition)
}

val adapter: Module = module {
    // One shared Moshi with no custom adapters added here; every definition that asks for Moshi
    // receives this instance.
    single { Moshi.Builder().build() }
    // Built once from the application context; androidContext() fails unless the Android context
    // was registered when Koin started.
    single { StorageDatabase.create(androidContext()) }
}

val mapper: Module = module {
}
