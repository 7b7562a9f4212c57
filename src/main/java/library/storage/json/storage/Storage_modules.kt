/*
 * Registers Koin dependency definitions in three modules: stateless-looking mappers and JSON
 * helpers as factories, data stores and DAOs as singletons built from named definition values, and
 * a Moshi instance plus the storage database as singletons. Koin resolves each get() by the
 * requested type when the definition is first requested, not when the module is declared. A type
 * used by get() here therefore only has to be defined in some module loaded into the same Koin
 * application, and a missing one fails at that request.
 */
package library.storage.json.storage

import jsonmapper.DefaultTriggerMapper
import jsonmapper.SubstitutionMedicationEntityMapper
import mappers.JsonEncoder
import jsonmapper.DefaultTriggerEntityMapper
import mappers.JsonSerializer
import app.craving.mapper.ConsumptionDataMapper
import app.craving.mapper.ConsumptionWithReasonDataMapper
import mapper.IntakeMapper
import mapper.IntakeScheduleMapper
import mapper.ScheduleMapper
import mapper.ScheduledIntakeEventMapper
import mapper.MoodEntityMapper
import mapper.MoodReasonEntityMapper
import mapper.TriggerEntityMapper
import mapper.CravingMapper
import mapper.IntakeEventEntityMapper
import app.craving.data.ConsumptionDao
import app.craving.data.ConsumptionDao2
import app.craving.data.ConsumptionUnitDaoBase
import app.craving.data.CravingDao
import app.craving.data.CravingTriggerDao
import app.craving.data.DeliveryMethodDao
import app.craving.data.IntakeDao
import app.craving.data.MoodDao
import app.craving.data.ObjectiveDao
import app.craving.data.ReminderDao
import app.craving.data.ReminderDao2
import app.craving.data.ScheduleDao
import com.squareup.moshi.Moshi
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.CravingDataStore
import library.data.store.base.DeliveryMethodDataStore
import library.data.store.base.IntakeDataStore
import library.data.store.base.MedicationDataStore
import library.data.store.base.MoodDataStore
import library.data.store.base.ObjectiveDataStore
import library.data.store.base.ReminderDataStore
import library.data.store.base.ScheduleDataStore
import library.data.store.base.SubstanceDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.store.base.SubstitutionUnitDataStore
import library.storage.db.StorageDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry here uses factory, so each injection builds a new instance and no mapper object is
 * shared between two consumers.
 */
val mapper: Module = module {

	factory<SubstitutionMedicationEntityMapper> {
		SubstitutionMedicationEntityMapper()
	}

	factory<ScheduleMapper> {
		ScheduleMapper()
	}

	factory<IntakeMapper> {
		IntakeMapper()
	}

	factory<TriggerEntityMapper> {
		TriggerEntityMapper()
	}

	// Both arguments resolve to factories in this same module, so every IntakeScheduleMapper
	// receives its own new ScheduleMapper and IntakeMapper.
	factory<IntakeScheduleMapper> {
		IntakeScheduleMapper(
			scheduleMapper = get(),
			intakeMapper = get()
		)
	}

	// The single positional get() is resolved by the constructor parameter's declared type, so
	// changing that type changes which definition is looked up.
	factory<ScheduledIntakeEventMapper> {
		ScheduledIntakeEventMapper(
			get()
		)
	}

	// Same resolution rule as above: the parameter type decides which definition get() looks up.
	factory<IntakeEventEntityMapper> {
		IntakeEventEntityMapper(get())
	}

	factory<CravingMapper> {
		CravingMapper()
	}

	factory<DefaultTriggerMapper> {
		DefaultTriggerMapper()
	}

	factory<DefaultTriggerEntityMapper> {
		DefaultTriggerEntityMapper()
	}

	factory<MoodEntityMapper> {
		MoodEntityMapper()
	}

	factory<MoodReasonEntityMapper> {
		MoodReasonEntityMapper()
	}

	factory<ConsumptionDataMapper> {
		ConsumptionDataMapper()
	}

	// JsonEncoder and JsonSerializer are separate type keys, each producing a new instance per
	// request.
	factory<JsonEncoder> {
		JsonEncoder()
	}

	factory<JsonSerializer> {
		JsonSerializer()
	}

	factory<ConsumptionWithReasonDataMapper> {
		ConsumptionWithReasonDataMapper()
	}
}

/**
 * single creates one instance per Koin application on first request and reuses it after that, even
 * for values whose names end in Factory rather than Definition.
 */
val dataStores: Module = module {
    single<MedicationDataStore>(definition = MedicationDataStoreDefinition)
    single<SubstitutionDataStore>(definition = SubstitutionDataStoreDefinition)
    single<ObjectiveDataStore>(definition = ObjectiveDataStoreDefinition)
    single<ConsumptionUnitDataStore>(definition = ConsumptionUnitDataStoreDefinition)
    single<SubstitutionUnitDataStore>(definition = SubstitutionUnitDataStoreDefinition)
    single<ReminderDataStore>(definition = ReminderDataStoreDefinition)
    single<ConsumptionDataStore>(definition = ConsumptionDataStoreFactory)
    single<CravingDataStore>(definition = CravingDataStoreFactory)
    single<DeliveryMethodDataStore>(definition = DeliveryMethodDataStoreFactory)
    single<IntakeDataStore>(definition = IntakeDataStoreFactory)
    // The binding key is ScheduleDataStore, so consumers must ask for that type; asking for a type
    // named after the definition value does not resolve.
    single<ScheduleDataStore>(definition = IntakeScheduleDataStoreFactory)
    single<MoodDataStore>(definition = MoodDataStoreFactory)
    single<SubstanceDataStore>(definition = SubstanceDataStoreFactory)
    single<ScheduleDao>(definition = ScheduleDaoDefinition)
    single<IntakeDao>(definition = IntakeDaoDefinition)
    single<CravingDao>(definition = CravingDaoDefinition)
    single<CravingTriggerDao>(definition = CravingTriggerDaoDefinition)
    single<MoodDao>(definition = MoodDaoDefinition)
    single<ConsumptionDao>(definition = ConsumptionDaoDefinition)
    single<ObjectiveDao>(definition = ObjectiveDaoDefinition)
    // ConsumptionDao and ConsumptionDao2 are distinct keys, so each gets its own singleton.
    single<ConsumptionDao2>(definition = ConsumptionDao2Definition)
    single<DeliveryMethodDao>(definition = DeliveryMethodDaoDefinition)
    single<ConsumptionUnitDaoBase>(definition = ConsumptionUnitDaoBaseDefinition)
    single<ReminderDao>(definition = ReminderDaoFactory)
    single<ReminderDao2>(definition = ReminderDao2Factory)
}

val adapter: Module = module {
    // The builder adds no adapters, and this single Moshi instance is shared by every class that
    // injects it.
    single { Moshi.Builder().build() }
    // androidContext() only works if an Android context was registered when Koin started;
    // otherwise this definition fails when first resolved. Because it is single, getDatabase is
    // called at most once per Koin application through this definition.
    single { StorageDatabase.getDatabase(androidContext()) }
}
