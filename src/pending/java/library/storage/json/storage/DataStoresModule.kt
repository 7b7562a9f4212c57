/*
 * Registers, inside the Koin module passed in, one lazily created singleton for each data-store
 * interface and for each DAO class. A store definition resolves its DAOs from the container when
 * the store is first requested. Each DAO definition then resolves its JSON codec objects, and for
 * some DAOs an index, a migrator or a data mapper. Asking for a store therefore builds the chain
 * store, DAO, codecs on demand. Resolution happens at creation time, so the order of definitions
 * here does not matter. Every type requested through get() must still have a definition in the
 * loaded modules, or creation fails with a Koin exception.
 */
package library.storage.json.storage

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
import org.koin.core.module.Module

/**
 * Implements a plain function type rather than using the module DSL builder, so the caller applies
 * it to a module it already owns, and can apply it to several.
 */
internal object DataStoresModule : (Module) -> Unit {

    /**
     * with(module) makes each single call below register on that module; the block evaluates to
     * Unit because the last call's result is discarded by the declared return type.
     */
    override fun invoke(module: Module): Unit =
        with(module) {
            // With createdAtStart = false, nothing is built when Koin starts; the instance is
            // created on the first get and reused afterwards.
            single<MedicationDataStore>(
                createdAtStart = false
            ) {
                // The explicit IntakeDao type tells get() which definition to resolve; the
                // medication store is backed by intake data, not by a medication-specific DAO.
                val dao: IntakeDao =
                    get()

                MedicationDataStoreImpl(
                    intakeDao = dao
                )
            }

            // Here get() takes its type from the dao parameter of SubstitutionDataStoreImpl, so
            // changing that parameter's type changes which definition must exist.
            single<SubstitutionDataStore>(
                createdAtStart = false
            ) {
                SubstitutionDataStoreImpl(
                    dao = get()
                )
            }

            single<ScheduleDataStore>(
                createdAtStart = false
            ) {
                val dao: ScheduleDao =
                    get()

                ScheduleDataStoreImpl(
                    dao = dao
                )
            }

            // The craving store needs two DAOs; both are singletons, so any other consumer of
            // either DAO sees the same instance.
            single<CravingDataStore>(
                createdAtStart = false
            ) {
                val cravingDao: CravingDao =
                    get()

                val cravingTriggerDao: CravingTriggerDao =
                    get()

                CravingDataStoreImpl(
                    cravingDao = cravingDao,
                    cravingTriggerDao = cravingTriggerDao
                )
            }

            single<MoodDataStore>(
                createdAtStart = false
            ) {
                val dao: MoodDao =
                    get()

                MoodDataStoreImpl(
                    dao = dao
                )
            }

            single<IntakeDataStore>(
                createdAtStart = false
            ) {
                IntakeDataStoreImpl(
                    dao = get()
                )
            }

            // This resolves the same IntakeDao singleton as the medication store, so the two
            // stores share one DAO instance and any state it keeps.
            single<SubstanceDataStore>(
                createdAtStart = false
            ) {
                val dao: IntakeDao =
                    get()
                SubstanceDataStoreImpl(
                    dao = dao
                )
            }

            single<DeliveryMethodDataStore>(
                createdAtStart = false
            ) {
                val dao: DeliveryMethodDao =
                    get()

                DeliveryMethodDataStoreImpl(
                    dao = dao
                )
            }

            single<ConsumptionDataStore>(
                createdAtStart = false
            ) {
                val dao: ConsumptionDao =
                    get()

                ConsumptionDataStoreImpl(
                    dao = dao
                )
            }

            single<ObjectiveDataStore>(
                createdAtStart = false
            ) {
                val dao: ObjectiveDao =
                    get()

                ObjectiveDataStoreImpl(
                    dao = dao
                )
            }

            // The store depends on ConsumptionUnitDaoBase, the exact type registered below.
            single<ConsumptionUnitDataStore>(
                createdAtStart = false
            ) {
                val dao: ConsumptionUnitDaoBase =
                    get()

                ConsumptionUnitDataStoreImpl(
                    dao = dao
                )
            }

            single<SubstitutionUnitDataStore>(
                createdAtStart = false
            ) {
                SubstitutionUnitDataStoreImpl(
                    dao = get()
                )
            }

            // Both DAOs are resolved by the types of ReminderDataStoreImpl's dao and dao2
            // parameters, so each of those types needs its own definition.
            single<ReminderDataStore>(
                createdAtStart = false
            ) {
                ReminderDataStoreImpl(
                    dao = get(),
                    dao2 = get()
                )
            }

            // The DAO definitions start here. ScheduleDao, IntakeDao and ReminderDao share a
            // constructor shape: decoder, encoder, index and migrator. All four are resolved by
            // parameter type, so every DAO asking for an index receives the same singleton if the
            // index is registered with single.
            single<ScheduleDao>(
                createdAtStart = false
            ) {
                ScheduleDao(
                    jsonDecoder = get(),
                    jsonEncoder = get(),
                    index = get(),
                    migrator = get()
                )
            }

            // IntakeDao takes a dataMapper on top of the schedule-style dependencies, so its
            // definition also fails if no mapper type matching that parameter is registered.
            single<IntakeDao>(
                createdAtStart = false
            ) {
                IntakeDao(
                    jsonDecoder = get(),
                    jsonEncoder = get(),
                    index = get(),
                    migrator = get(),
                    dataMapper = get()
                )
            }

            // CravingDao, CravingTriggerDao, MoodDao, ConsumptionUnitDaoBase and ReminderDao2 each
            // take only a jsonParser, unlike the DAOs that take separate decoder and encoder
            // objects.
            single<CravingDao>(
                createdAtStart = false
            ) {
                CravingDao(
                    jsonParser = get()
                )
            }

            single<CravingTriggerDao>(
                createdAtStart = false
            ) {
                CravingTriggerDao(
                    jsonParser = get()
                )
            }

            single<MoodDao>(
                createdAtStart = false
            ) {
                MoodDao(
                    jsonParser = get()
                )
            }

            // ConsumptionDao, ObjectiveDao and DeliveryMethodDao need only the decoder and encoder
            // pair, with no index or migrator.
            single<ConsumptionDao>(
                createdAtStart = false
            ) {
                ConsumptionDao(
                    jsonDecoder = get(),
                    jsonEncoder = get()
                )
            }

            single<ObjectiveDao>(
                createdAtStart = false
            ) {
                ObjectiveDao(
                    jsonDecoder = get(),
                    jsonEncoder = get()
                )
            }

            // ConsumptionDao2 is registered as a separate type from ConsumptionDao, so requests
            // for either get distinct singletons; it also takes a dataMapper.
            single<ConsumptionDao2>(
                createdAtStart = false
            ) {
                ConsumptionDao2(
                    jsonDecoder = get(),
                    jsonEncoder = get(),
                    dataMapper = get()
                )
            }

            single<DeliveryMethodDao>(
                createdAtStart = false
            ) {
                DeliveryMethodDao(
                    jsonDecoder = get(),
                    jsonEncoder = get()
                )
            }

            single<ConsumptionUnitDaoBase>(
                createdAtStart = false
            ) {
                ConsumptionUnitDaoBase(
                    jsonParser = get()
                )
            }

            single<ReminderDao>(
                createdAtStart = false
            ) {
                ReminderDao(
                    jsonDecoder = get(),
                    jsonEncoder = get(),
                    index = get(),
                    migrator = get()
                )
            }

            single<ReminderDao2>(
                createdAtStart = false
            ) {
                ReminderDao2(
                    jsonParser = get()
                )
            }
        }
}
