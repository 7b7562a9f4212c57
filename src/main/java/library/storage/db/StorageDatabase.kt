/*
 * Declares the app's Room database, with its tables, schema version, migrations and DAO accessors,
 * and hands out a single shared instance. All callers share the instance created by getDatabase,
 * which uses double-checked locking so that concurrent first calls still build only one database.
 * That instance is the source of the DAOs used by stores such as SubstitutionUnitDataImpl.
 */
package library.storage.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import app.data.entity.ConsumptionData
import app.data.entity.ConsumptionUnitEntity2
import app.data.entity.CravingEntity2
import app.data.entity.CravingTriggerEntity
import app.data.entity.DeliveryMethodData
import app.data.entity.IntakeData
import app.data.entity.IntakeEventData
import app.data.entity.LocalDateConverter
import app.data.entity.LocalDateTimeConverter
import app.data.entity.LocalTimeConverter
import app.data.entity.MoodData
import app.data.entity.NonEntryData
import app.data.entity.ObjectiveData
import app.data.entity.ObjectiveEventData
import app.data.entity.ObjectiveHistoryData
import app.data.entity.ReminderData
import app.data.entity.ReminderTimeData
import app.data.entity.ScheduleEntity2
import app.data.entity.ScheduledIntakeEvent
import app.data.entity.SelectedConsumptionReasonData
import app.data.entity.SelectedCravingTriggerEntity
import app.data.entity.SelectedMoodReasonEntity
import app.data.entity.SubstanceData
import app.data.entity.SubstitutionData
import app.data.entity.SubstitutionUnitData
import app.database.migrations.DatabaseMigrations

/**
 * Room generates the 31→32 and 32→33 steps from exported schemas, and
 * DatabaseMigrations.MIGRATIONS is added in the builder. Raising the version without a matching
 * migration path makes Room fail when it opens an existing database.
 */
@Database(
    entities = [
        ScheduleEntity2::class,
        IntakeData::class,
        ScheduledIntakeEvent::class,
        CravingEntity2::class,
        CravingTriggerEntity::class,
        SelectedCravingTriggerEntity::class,
        IntakeEventData::class,
        SelectedMoodReasonEntity::class,
        MoodData::class,
        ConsumptionData::class,
        ObjectiveData::class,
        ObjectiveHistoryData::class,
        ObjectiveEventData::class,
        NonEntryData::class,
        SubstanceData::class,
        DeliveryMethodData::class,
        ConsumptionUnitEntity2::class,
        SubstitutionData::class,
        SubstitutionUnitData::class,
        ReminderData::class,
        ReminderTimeData::class,
        SelectedConsumptionReasonData::class,
    ],
    version = 33,
    autoMigrations = [
        AutoMigration(from = 31, to = 32),
        AutoMigration(from = 32, to = 33)
    ]
)
/**
 * These converters let Room store LocalDate, LocalDateTime and LocalTime fields in columns.
 */
@TypeConverters(LocalDateConverter::class, LocalDateTimeConverter::class, LocalTimeConverter::class)
abstract class StorageDatabase : RoomDatabase() {

    /**
     * Room generates each getter. The getter names and their return types pair up only as declared
     * here, so choose by the return type: getSubstanceDao returns ConsumptionDao.
     */
    abstract fun getSubstanceDao(): ConsumptionDao
    abstract fun getConsumptionDao(): ConsumptionUnitDaoBase
    abstract fun getScheduleDao(): CravingDao
    abstract fun getIntakeEventDao(): DeliveryMethodDao
    abstract fun getReminderDao(): CravingTriggerDao
    abstract fun getDoseDao(): MoodDao
    abstract fun getRuleDao(): ObjectiveDao
    abstract fun getStockDao(): ReminderDao2
    abstract fun getCalendarDao(): IntakeDao
    abstract fun getNoteDao(): ConsumptionDao2
    /**
     * These two supply the ScheduleDao and ReminderDao types that SubstitutionUnitDataImpl takes
     * as its constructor DAOs.
     */
    abstract fun getSubstitutionDataDao(): ScheduleDao
    abstract fun getSubstitutionUnitDao(): ReminderDao

    companion object {
        @Volatile
        private var instance: StorageDatabase? = null

        //thread safe singleton pattern
        private val lock = Any()

        fun getDatabase(context: Context): StorageDatabase {
            // The outer check avoids locking once the database exists. The inner check stops two
            // threads that both saw null from each building a database.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            StorageDatabase::class.java,
                            "storage.db",
                        )
                            .addMigrations(*DatabaseMigrations.MIGRATIONS)
                            .build()
                    }
                }
            }
            // The `!!` cannot fail here, because instance is assigned above and nothing here
            // resets it to null.
            return instance!!
        }
    }
}
