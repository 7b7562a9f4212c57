/*
 * Connects the StorageDatabase type to SQLite through Room, defining twenty-two tables and handing
 * out one lazily built DAO per getter. createOpenHelper gives Room a delegate whose
 * createAllTables, onValidateSchema and dropAllTables must all describe the same tables, because
 * Room calls them when it creates, checks and destructively rebuilds the file. onOpen turns on
 * foreign-key enforcement and starts the invalidation tracker, whose table list must name the same
 * tables so that observers refresh after writes. The DAO getters fill volatile fields under the
 * instance's monitor, and clearAllTables empties every table in one transaction.
 */
package library.storage.db;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.craving.data.ConsumptionDao;
import app.craving.data.ConsumptionDao2;
import app.craving.data.ConsumptionUnitDao;
import app.craving.data.ConsumptionUnitDaoBase;
import app.craving.data.CravingDao;
import app.craving.data.CravingDaoImpl;
import app.craving.data.CravingTriggerDao;
import app.craving.data.CravingTriggerDaoImpl;
import app.craving.data.DeliveryMethodDao;
import app.craving.data.MoodDaoImpl;
import app.craving.data.IntakeDao;
import app.craving.data.IntakeScheduleDaoImpl;
import app.craving.data.DeliveryMethodDaoImpl;
import app.craving.data.MoodDao;
import app.craving.data.SubstanceDaoImpl;
import app.craving.data.ObjectiveDao;
import app.craving.data.ObjectiveDaoImpl;
import app.craving.data.ReminderDao;
import app.craving.data.ReminderDao2;
import app.craving.data.SubstitutionUnitDao;
import app.craving.data.ScheduleDao;
import app.craving.data.IntakeScheduleDao;
import app.craving.data.ReminderRoomDao;
import app.craving.data.ConsumptionDaoImpl;

/**
 * Overrides the database hooks that Room calls on StorageDatabase: the open helper, the
 * invalidation tracker, migrations, required converters and the DAO getters. Nothing here opens
 * the file directly; the first getWritableDatabase call on the helper triggers the create, migrate
 * or validate path below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageDatabase_Impl extends StorageDatabase {
  // Set once by getSubstitutionDataDao to an IntakeScheduleDao and null until that first call. It
  // is volatile so the unlocked read in the getter sees a fully constructed object.
  private volatile ScheduleDao _schedule2DaoRoom;

  // Set once by getCalendarDao to an IntakeScheduleDaoImpl and null before that.
  private volatile IntakeDao _intakeEventDao;

  // Set once by getScheduleDao to a CravingDaoImpl and null before that.
  private volatile CravingDao _scheduleDao;

  // Set once by getReminderDao to a CravingTriggerDaoImpl and null before that.
  private volatile CravingTriggerDao _reminderDao;

  // Set once by getDoseDao to a MoodDaoImpl and null before that.
  private volatile MoodDao _moodDao;

  // Set once by getSubstanceDao to a ConsumptionDaoImpl and null before that.
  private volatile ConsumptionDao _substanceDao;

  // Set once by getRuleDao to an ObjectiveDaoImpl and null before that.
  private volatile ObjectiveDao _objectiveDao;

  // Set once by getNoteDao to a SubstanceDaoImpl and null before that.
  private volatile ConsumptionDao2 _noteDao;

  // Set once by getIntakeEventDao to a DeliveryMethodDaoImpl and null before that.
  private volatile DeliveryMethodDao _intakeEventDao2;

  // Set once by getConsumptionDao to a ConsumptionUnitDao and null before that.
  private volatile ConsumptionUnitDaoBase _consumptionDao;

  // Set once by getSubstitutionUnitDao to a SubstitutionUnitDao and null before that.
  private volatile ReminderDao _ruleDaoRoom;

  // Set once by getStockDao to a ReminderRoomDao and null before that.
  private volatile ReminderDao2 _stockDao;

  // Deletes every row from all twenty-two tables in a single transaction, then checkpoints the
  // write-ahead log and compacts the file. The table list must stay in step with createAllTables,
  // or a new table would keep its rows after a clear.
  @Override
  public void clearAllTables() {
    // Room's check throws when this runs on the main thread. The deletes, checkpoint and VACUUM
    // below all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 and later use deferred foreign keys inside the transaction. Older devices instead
    // switch enforcement off for the whole clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a foreign_keys change made inside an open transaction. That is why this
        // line runs before beginTransaction and not after it.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Opening the transaction through RoomDatabase makes all the deletes below commit together
      // or roll back together.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `schedules`");
      _db.execSQL("DELETE FROM `intakes`");
      _db.execSQL("DELETE FROM `scheduled_intake_events`");
      _db.execSQL("DELETE FROM `cravings`");
      _db.execSQL("DELETE FROM `selected_craving_trigger`");
      _db.execSQL("DELETE FROM `selected_mood_reason`");
      _db.execSQL("DELETE FROM `craving_trigger`");
      _db.execSQL("DELETE FROM `intake_events`");
      _db.execSQL("DELETE FROM `moods`");
      _db.execSQL("DELETE FROM `consumptions`");
      _db.execSQL("DELETE FROM `objectives`");
      _db.execSQL("DELETE FROM `objective_history`");
      _db.execSQL("DELETE FROM `objective_events`");
      _db.execSQL("DELETE FROM `non_entries`");
      _db.execSQL("DELETE FROM `substances`");
      _db.execSQL("DELETE FROM `deliveryMethods`");
      _db.execSQL("DELETE FROM `consumption_units`");
      _db.execSQL("DELETE FROM `substitutions`");
      _db.execSQL("DELETE FROM `substitution_units`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `reminder_time`");
      _db.execSQL("DELETE FROM `selected_consumption_reason`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so a failed delete still ends the transaction, here as a rollback,
      // and the connection is not left inside an open transaction.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement that onOpen turned on, for the pre-API-21 path that switched it
        // off.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the log's pages into the main file. The returned cursor carries
      // nothing needed, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the compaction is skipped rather than throwing from finally.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Gives Room the tables to watch. After a write to any listed table, observers that read from it
  // are told to re-query.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because no table here stores its content in another table. A full-text table would
    // need an entry mapping it to its content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema defines no views. A view would list here the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would still accept writes, but observers of it would never
    // refresh. This list must grow together with createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "schedules","intakes","scheduled_intake_events","cravings","craving_trigger","selected_craving_trigger","intake_events","selected_mood_reason","moods","consumptions","objectives","objective_history","objective_events","non_entries","substances","deliveryMethods","consumption_units","substitutions","substitution_units","reminder","reminder_time","selected_consumption_reason");
  }

  // Builds the SQLite open helper. Its callback is a RoomOpenHelper wrapping the delegate below,
  // plus the identity strings that RoomOpenHelper compares against room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // 33 is the schema version. RoomOpenHelper compares it with the file's stored version to
    // choose between create, migrate and validate, and raising it requires a migration path from
    // the old number.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(33) {
      // Runs only on a fresh file. CREATE IF NOT EXISTS makes a repeat harmless. A table may
      // reference one created later, as schedules references intakes here, because SQLite resolves
      // foreign-key targets only when rows change.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each schedule row points at an intake. Deleting that intake deletes its schedules, and
        // changing its id rewrites intakeId through the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `amount` REAL NOT NULL, `intakeId` INTEGER NOT NULL, `creationDateTime` INTEGER NOT NULL, FOREIGN KEY(`intakeId`) REFERENCES `intakes`(`intake_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets SQLite find an intake's schedules without scanning the whole table when a cascade
        // from intakes fires. onValidateSchema expects this exact index name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_schedules_intakeId` ON `schedules` (`intakeId`)");
        // product and medicineType hold text keys of substitutions and substitution_units. For
        // example, deleting a substitution row deletes every intake naming it, and through the
        // rule on schedules also deletes their schedules.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intakes` (`intake_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` TEXT NOT NULL, `strength` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `medicineType` TEXT NOT NULL, `type` TEXT NOT NULL, FOREIGN KEY(`product`) REFERENCES `substitutions`(`substitution_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`medicineType`) REFERENCES `substitution_units`(`substitution_unit_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The composite key allows one row per intake per scheduleDate, so a second insert of the
        // same pair conflicts. With no foreign key, rows stay after their intake is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_intake_events` (`scheduleDate` INTEGER NOT NULL, `eventDate` INTEGER NOT NULL, `eventAmount` REAL NOT NULL, `eventAction` TEXT NOT NULL, `intake_id` INTEGER NOT NULL, `product` TEXT NOT NULL, `strength` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `medicineType` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`intake_id`, `scheduleDate`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cravings` (`craving_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cravingIntensity` INTEGER NOT NULL, `entryDate` INTEGER NOT NULL)");
        // The text id is the key that selected_craving_trigger, selected_mood_reason and
        // selected_consumption_reason all reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `craving_trigger` (`craving_trigger_id` TEXT NOT NULL, `category` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`craving_trigger_id`))");
        // A link row between a craving and a trigger. Deleting the craving removes its links.
        // Deleting a trigger that is still linked fails while enforcement is on, because of NO
        // ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_craving_trigger` (`craving_id` INTEGER NOT NULL, `trigger_id` TEXT NOT NULL, PRIMARY KEY(`craving_id`, `trigger_id`), FOREIGN KEY(`craving_id`) REFERENCES `cravings`(`craving_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`trigger_id`) REFERENCES `craving_trigger`(`craving_trigger_id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        // The key starts with craving_id, so it cannot serve lookups by trigger_id alone. This
        // index covers the checks run when a trigger is deleted or renamed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_craving_trigger_trigger_id` ON `selected_craving_trigger` (`trigger_id`)");
        // Events keep their own copies of intake columns and have no foreign key. Deleting or
        // editing an intake therefore leaves its recorded events unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intake_events` (`intake_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventDate` INTEGER NOT NULL, `eventAmount` REAL NOT NULL, `eventAction` TEXT NOT NULL, `isDepotIntake` INTEGER NOT NULL, `depotSize` TEXT NOT NULL, `intake_id` INTEGER NOT NULL, `product` TEXT NOT NULL, `strength` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `medicineType` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // Uses the same rules as selected_craving_trigger, keyed by mood instead of by craving.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_mood_reason` (`mood_id` INTEGER NOT NULL, `trigger_id` TEXT NOT NULL, PRIMARY KEY(`mood_id`, `trigger_id`), FOREIGN KEY(`mood_id`) REFERENCES `moods`(`mood_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`trigger_id`) REFERENCES `craving_trigger`(`craving_trigger_id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_mood_reason_trigger_id` ON `selected_mood_reason` (`trigger_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moods` (`mood_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodValue` INTEGER NOT NULL, `entryDate` INTEGER NOT NULL)");
        // consumption_unit_id and deliveryMethod_id may be NULL, and SQLite skips the foreign-key
        // check for a NULL value. Deleting a substance, unit or method deletes the consumptions
        // naming it, and then their selected_consumption_reason rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumptions` (`consumption_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `substance_id` TEXT NOT NULL, `amount` REAL NOT NULL, `consumption_unit_id` TEXT, `deliveryMethod_id` TEXT, `eventTime` INTEGER NOT NULL, FOREIGN KEY(`substance_id`) REFERENCES `substances`(`substance_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`consumption_unit_id`) REFERENCES `consumption_units`(`consumption_unit_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deliveryMethod_id`) REFERENCES `deliveryMethods`(`deliveryMethod_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `objectives` (`objective_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `creationDate` TEXT NOT NULL)");
        // The pair key allows at most one row per objective per date string. Rows go with their
        // objective on delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `objective_history` (`objectiveId` INTEGER NOT NULL, `date` TEXT NOT NULL, `accomplished` INTEGER NOT NULL, PRIMARY KEY(`objectiveId`, `date`), FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // An objective can have many rows here, each with its own repeatWeekday, and all of them
        // are removed with the objective.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `objective_events` (`objective_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectiveId` INTEGER NOT NULL, `repeatWeekday` INTEGER NOT NULL, FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The date string is the key, so each date has a single row carrying both flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `non_entries` (`date` TEXT NOT NULL, `nonConsumption` INTEGER NOT NULL, `nonCraving` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // substances, deliveryMethods, consumption_units, substitutions and substitution_units
        // share one shape: a text key plus the userEntered and visible flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `substances` (`substance_id` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`substance_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveryMethods` (`deliveryMethod_id` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`deliveryMethod_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumption_units` (`consumption_unit_id` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`consumption_unit_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `substitutions` (`substitution_id` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`substitution_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `substitution_units` (`substitution_unit_id` TEXT NOT NULL, `userEntered` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`substitution_unit_id`))");
        // rule is the only nullable column here. onValidateSchema marks it notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`reminder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `ruleType` TEXT NOT NULL, `rule` TEXT, `creationDateTime` INTEGER NOT NULL)");
        // Each reminder can have many time rows, and all of them are deleted when the reminder is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_time` (`reminder_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reminderId` INTEGER NOT NULL, `time` TEXT NOT NULL, FOREIGN KEY(`reminderId`) REFERENCES `reminder`(`reminder_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Uses the same link pattern as selected_craving_trigger, keyed by consumption_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_consumption_reason` (`consumption_id` INTEGER NOT NULL, `trigger_id` TEXT NOT NULL, PRIMARY KEY(`consumption_id`, `trigger_id`), FOREIGN KEY(`consumption_id`) REFERENCES `consumptions`(`consumption_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`trigger_id`) REFERENCES `craving_trigger`(`craving_trigger_id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_consumption_reason_trigger_id` ON `selected_consumption_reason` (`trigger_id`)");
        // Room keeps the schema identity in this one-row table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. The stored string must equal
        // the first hash passed to RoomOpenHelper below, or Room refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '161fcf85a3fadb37d799608e1f2609ec')");
      }

      // Room calls this on a destructive migration. Every table is dropped and then rebuilt by
      // createAllTables, so all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `intakes`");
        _db.execSQL("DROP TABLE IF EXISTS `scheduled_intake_events`");
        _db.execSQL("DROP TABLE IF EXISTS `cravings`");
        _db.execSQL("DROP TABLE IF EXISTS `craving_trigger`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_craving_trigger`");
        _db.execSQL("DROP TABLE IF EXISTS `intake_events`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_mood_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `moods`");
        _db.execSQL("DROP TABLE IF EXISTS `consumptions`");
        _db.execSQL("DROP TABLE IF EXISTS `objectives`");
        _db.execSQL("DROP TABLE IF EXISTS `objective_history`");
        _db.execSQL("DROP TABLE IF EXISTS `objective_events`");
        _db.execSQL("DROP TABLE IF EXISTS `non_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `substances`");
        _db.execSQL("DROP TABLE IF EXISTS `deliveryMethods`");
        _db.execSQL("DROP TABLE IF EXISTS `consumption_units`");
        _db.execSQL("DROP TABLE IF EXISTS `substitutions`");
        _db.execSQL("DROP TABLE IF EXISTS `substitution_units`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder_time`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_consumption_reason`");
        // The callback list can be null when none were registered, so it is checked before
        // looping.
        if (mCallbacks != null) {
          // Callbacks run in registration order, each on the same connection, after every table is
          // gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation has already happened in createAllTables. This step only lets registered
      // callbacks act on the new file, for example by seeding rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection where RoomDatabase reads it for later queries and transactions.
        mDatabase = _db;
        // SQLite turns enforcement off for each new connection. Without this line, none of the
        // CASCADE or NO ACTION rules above would apply. It runs before the callbacks, so their
        // writes are already checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking for the tables named in createInvalidationTracker before any
        // callback writes, so those writes reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any Migration, using Room's helper that removes full-text sync triggers so a
      // migration can reshape tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room calls this once migrations finish. No step is required here afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live file against the expected schema, table by table, and stops at the first
      // table that differs. A false result makes Room refuse the file, so any change to
      // createAllTables needs the matching change here and a migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The number is only an initial map capacity. Equality depends on the entries put into the
        // map.
        final HashMap<String, TableInfo.Column> _columnsSchedules = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, declared type, notNull, position in the primary key (1 for the first
        // key column, 0 for non-key), default value, and origin.
        _columnsSchedules.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedules.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedules.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedules.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedules.put("intakeId", new TableInfo.Column("intakeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedules.put("creationDateTime", new TableInfo.Column("creationDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedules = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments run: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns.
        _foreignKeysSchedules.add(new TableInfo.ForeignKey("intakes", "CASCADE", "CASCADE", Arrays.asList("intakeId"), Arrays.asList("intake_id")));
        final HashSet<TableInfo.Index> _indicesSchedules = new HashSet<TableInfo.Index>(1);
        // false means not unique, matching the plain CREATE INDEX above.
        _indicesSchedules.add(new TableInfo.Index("index_schedules_intakeId", false, Arrays.asList("intakeId")));
        final TableInfo _infoSchedules = new TableInfo("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
        // Reads the table's actual columns, foreign keys and indices from the open file. A
        // difference in any of them makes equals false.
        final TableInfo _existingSchedules = TableInfo.read(_db, "schedules");
        if (! _infoSchedules.equals(_existingSchedules)) {
          // The message names the table and its model class, then prints both descriptions so the
          // mismatch can be compared.
          return new RoomOpenHelper.ValidationResult(false, "schedules(library.storage.db.model.ScheduleData).\n"
                  + " Expected:\n" + _infoSchedules + "\n"
                  + " Found:\n" + _existingSchedules);
        }
        // intakes has no index entries, matching the DDL, which creates none for this table.
        final HashMap<String, TableInfo.Column> _columnsIntakes = new HashMap<String, TableInfo.Column>(6);
        _columnsIntakes.put("intake_id", new TableInfo.Column("intake_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakes.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakes.put("strength", new TableInfo.Column("strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakes.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakes.put("medicineType", new TableInfo.Column("medicineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntakes = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysIntakes.add(new TableInfo.ForeignKey("substitutions", "CASCADE", "CASCADE", Arrays.asList("product"), Arrays.asList("substitution_id")));
        _foreignKeysIntakes.add(new TableInfo.ForeignKey("substitution_units", "CASCADE", "CASCADE", Arrays.asList("medicineType"), Arrays.asList("substitution_unit_id")));
        final HashSet<TableInfo.Index> _indicesIntakes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntakes = new TableInfo("intakes", _columnsIntakes, _foreignKeysIntakes, _indicesIntakes);
        final TableInfo _existingIntakes = TableInfo.read(_db, "intakes");
        if (! _infoIntakes.equals(_existingIntakes)) {
          return new RoomOpenHelper.ValidationResult(false, "intakes(library.storage.db.model.IntakeData).\n"
                  + " Expected:\n" + _infoIntakes + "\n"
                  + " Found:\n" + _existingIntakes);
        }
        // scheduled_intake_events declares no foreign keys and no indices, so both sets stay
        // empty.
        final HashMap<String, TableInfo.Column> _columnsScheduledIntakeEvents = new HashMap<String, TableInfo.Column>(10);
        // Position 2 with intake_id at position 1 reproduces PRIMARY KEY(`intake_id`,
        // `scheduleDate`). Swapping the positions would fail validation against an unchanged file.
        _columnsScheduledIntakeEvents.put("scheduleDate", new TableInfo.Column("scheduleDate", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("eventAmount", new TableInfo.Column("eventAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("eventAction", new TableInfo.Column("eventAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("intake_id", new TableInfo.Column("intake_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("strength", new TableInfo.Column("strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("medicineType", new TableInfo.Column("medicineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledIntakeEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledIntakeEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledIntakeEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledIntakeEvents = new TableInfo("scheduled_intake_events", _columnsScheduledIntakeEvents, _foreignKeysScheduledIntakeEvents, _indicesScheduledIntakeEvents);
        final TableInfo _existingScheduledIntakeEvents = TableInfo.read(_db, "scheduled_intake_events");
        if (! _infoScheduledIntakeEvents.equals(_existingScheduledIntakeEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduled_intake_events(library.storage.db.model.ScheduledIntakeEventData).\n"
                  + " Expected:\n" + _infoScheduledIntakeEvents + "\n"
                  + " Found:\n" + _existingScheduledIntakeEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsCravings = new HashMap<String, TableInfo.Column>(3);
        _columnsCravings.put("craving_id", new TableInfo.Column("craving_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCravings.put("cravingIntensity", new TableInfo.Column("cravingIntensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCravings.put("entryDate", new TableInfo.Column("entryDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCravings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCravings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCravings = new TableInfo("cravings", _columnsCravings, _foreignKeysCravings, _indicesCravings);
        final TableInfo _existingCravings = TableInfo.read(_db, "cravings");
        if (! _infoCravings.equals(_existingCravings)) {
          return new RoomOpenHelper.ValidationResult(false, "cravings(library.storage.db.model.CravingData).\n"
                  + " Expected:\n" + _infoCravings + "\n"
                  + " Found:\n" + _existingCravings);
        }
        final HashMap<String, TableInfo.Column> _columnsCravingTrigger = new HashMap<String, TableInfo.Column>(4);
        _columnsCravingTrigger.put("craving_trigger_id", new TableInfo.Column("craving_trigger_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCravingTrigger.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCravingTrigger.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCravingTrigger.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCravingTrigger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCravingTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCravingTrigger = new TableInfo("craving_trigger", _columnsCravingTrigger, _foreignKeysCravingTrigger, _indicesCravingTrigger);
        final TableInfo _existingCravingTrigger = TableInfo.read(_db, "craving_trigger");
        if (! _infoCravingTrigger.equals(_existingCravingTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "craving_trigger(library.storage.db.model.CravingTriggerData).\n"
                  + " Expected:\n" + _infoCravingTrigger + "\n"
                  + " Found:\n" + _existingCravingTrigger);
        }
        // The two columns take key positions 1 and 2 in the order of the DDL's composite key.
        final HashMap<String, TableInfo.Column> _columnsSelectedCravingTrigger = new HashMap<String, TableInfo.Column>(2);
        _columnsSelectedCravingTrigger.put("craving_id", new TableInfo.Column("craving_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCravingTrigger.put("trigger_id", new TableInfo.Column("trigger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedCravingTrigger = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSelectedCravingTrigger.add(new TableInfo.ForeignKey("cravings", "CASCADE", "CASCADE", Arrays.asList("craving_id"), Arrays.asList("craving_id")));
        // The action order is ON DELETE then ON UPDATE, so NO ACTION on delete and CASCADE on
        // update match the DDL.
        _foreignKeysSelectedCravingTrigger.add(new TableInfo.ForeignKey("craving_trigger", "NO ACTION", "CASCADE", Arrays.asList("trigger_id"), Arrays.asList("craving_trigger_id")));
        final HashSet<TableInfo.Index> _indicesSelectedCravingTrigger = new HashSet<TableInfo.Index>(1);
        _indicesSelectedCravingTrigger.add(new TableInfo.Index("index_selected_craving_trigger_trigger_id", false, Arrays.asList("trigger_id")));
        final TableInfo _infoSelectedCravingTrigger = new TableInfo("selected_craving_trigger", _columnsSelectedCravingTrigger, _foreignKeysSelectedCravingTrigger, _indicesSelectedCravingTrigger);
        final TableInfo _existingSelectedCravingTrigger = TableInfo.read(_db, "selected_craving_trigger");
        if (! _infoSelectedCravingTrigger.equals(_existingSelectedCravingTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_craving_trigger(library.storage.db.model.SelectedTriggerData).\n"
                  + " Expected:\n" + _infoSelectedCravingTrigger + "\n"
                  + " Found:\n" + _existingSelectedCravingTrigger);
        }
        // intake_id here has key position 0: it is a plain copied column, and intake_event_id
        // alone is the key.
        final HashMap<String, TableInfo.Column> _columnsIntakeEvents = new HashMap<String, TableInfo.Column>(12);
        _columnsIntakeEvents.put("intake_event_id", new TableInfo.Column("intake_event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("eventAmount", new TableInfo.Column("eventAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("eventAction", new TableInfo.Column("eventAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("isDepotIntake", new TableInfo.Column("isDepotIntake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("depotSize", new TableInfo.Column("depotSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("intake_id", new TableInfo.Column("intake_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("strength", new TableInfo.Column("strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("medicineType", new TableInfo.Column("medicineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntakeEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntakeEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntakeEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntakeEvents = new TableInfo("intake_events", _columnsIntakeEvents, _foreignKeysIntakeEvents, _indicesIntakeEvents);
        final TableInfo _existingIntakeEvents = TableInfo.read(_db, "intake_events");
        if (! _infoIntakeEvents.equals(_existingIntakeEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "intake_events(library.storage.db.model.IntakeEventData).\n"
                  + " Expected:\n" + _infoIntakeEvents + "\n"
                  + " Found:\n" + _existingIntakeEvents);
        }
        // Mirrors the selected_craving_trigger block with moods as the parent table.
        final HashMap<String, TableInfo.Column> _columnsSelectedMoodReason = new HashMap<String, TableInfo.Column>(2);
        _columnsSelectedMoodReason.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodReason.put("trigger_id", new TableInfo.Column("trigger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedMoodReason = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSelectedMoodReason.add(new TableInfo.ForeignKey("moods", "CASCADE", "CASCADE", Arrays.asList("mood_id"), Arrays.asList("mood_id")));
        // This block mirrors the trigger link in selected_craving_trigger, down to the actions and
        // the index.
        _foreignKeysSelectedMoodReason.add(new TableInfo.ForeignKey("craving_trigger", "NO ACTION", "CASCADE", Arrays.asList("trigger_id"), Arrays.asList("craving_trigger_id")));
        final HashSet<TableInfo.Index> _indicesSelectedMoodReason = new HashSet<TableInfo.Index>(1);
        _indicesSelectedMoodReason.add(new TableInfo.Index("index_selected_mood_reason_trigger_id", false, Arrays.asList("trigger_id")));
        final TableInfo _infoSelectedMoodReason = new TableInfo("selected_mood_reason", _columnsSelectedMoodReason, _foreignKeysSelectedMoodReason, _indicesSelectedMoodReason);
        final TableInfo _existingSelectedMoodReason = TableInfo.read(_db, "selected_mood_reason");
        if (! _infoSelectedMoodReason.equals(_existingSelectedMoodReason)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_mood_reason(library.storage.db.model.SelectedMoodReasonData).\n"
                  + " Expected:\n" + _infoSelectedMoodReason + "\n"
                  + " Found:\n" + _existingSelectedMoodReason);
        }
        final HashMap<String, TableInfo.Column> _columnsMoods = new HashMap<String, TableInfo.Column>(3);
        _columnsMoods.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("moodValue", new TableInfo.Column("moodValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoods.put("entryDate", new TableInfo.Column("entryDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoods = new TableInfo("moods", _columnsMoods, _foreignKeysMoods, _indicesMoods);
        final TableInfo _existingMoods = TableInfo.read(_db, "moods");
        if (! _infoMoods.equals(_existingMoods)) {
          return new RoomOpenHelper.ValidationResult(false, "moods(library.storage.db.model.MoodData).\n"
                  + " Expected:\n" + _infoMoods + "\n"
                  + " Found:\n" + _existingMoods);
        }
        // This block checks that consumptions still carries all three cascading foreign keys and
        // its two nullable columns.
        final HashMap<String, TableInfo.Column> _columnsConsumptions = new HashMap<String, TableInfo.Column>(6);
        _columnsConsumptions.put("consumption_id", new TableInfo.Column("consumption_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptions.put("substance_id", new TableInfo.Column("substance_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the columns declared without NOT NULL. The same holds for
        // deliveryMethod_id below.
        _columnsConsumptions.put("consumption_unit_id", new TableInfo.Column("consumption_unit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptions.put("deliveryMethod_id", new TableInfo.Column("deliveryMethod_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptions.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumptions = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysConsumptions.add(new TableInfo.ForeignKey("substances", "CASCADE", "CASCADE", Arrays.asList("substance_id"), Arrays.asList("substance_id")));
        _foreignKeysConsumptions.add(new TableInfo.ForeignKey("consumption_units", "CASCADE", "CASCADE", Arrays.asList("consumption_unit_id"), Arrays.asList("consumption_unit_id")));
        _foreignKeysConsumptions.add(new TableInfo.ForeignKey("deliveryMethods", "CASCADE", "CASCADE", Arrays.asList("deliveryMethod_id"), Arrays.asList("deliveryMethod_id")));
        final HashSet<TableInfo.Index> _indicesConsumptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumptions = new TableInfo("consumptions", _columnsConsumptions, _foreignKeysConsumptions, _indicesConsumptions);
        final TableInfo _existingConsumptions = TableInfo.read(_db, "consumptions");
        if (! _infoConsumptions.equals(_existingConsumptions)) {
          return new RoomOpenHelper.ValidationResult(false, "consumptions(library.storage.db.model.ConsumptionData).\n"
                  + " Expected:\n" + _infoConsumptions + "\n"
                  + " Found:\n" + _existingConsumptions);
        }
        final HashMap<String, TableInfo.Column> _columnsObjectives = new HashMap<String, TableInfo.Column>(3);
        _columnsObjectives.put("objective_id", new TableInfo.Column("objective_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectives.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectives.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectives = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectives = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectives = new TableInfo("objectives", _columnsObjectives, _foreignKeysObjectives, _indicesObjectives);
        final TableInfo _existingObjectives = TableInfo.read(_db, "objectives");
        if (! _infoObjectives.equals(_existingObjectives)) {
          return new RoomOpenHelper.ValidationResult(false, "objectives(library.storage.db.model.ObjectiveData).\n"
                  + " Expected:\n" + _infoObjectives + "\n"
                  + " Found:\n" + _existingObjectives);
        }
        // objective_history uses the pair (objectiveId, date) as its key, with positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsObjectiveHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsObjectiveHistory.put("objectiveId", new TableInfo.Column("objectiveId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveHistory.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveHistory.put("accomplished", new TableInfo.Column("accomplished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectiveHistory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysObjectiveHistory.add(new TableInfo.ForeignKey("objectives", "CASCADE", "CASCADE", Arrays.asList("objectiveId"), Arrays.asList("objective_id")));
        final HashSet<TableInfo.Index> _indicesObjectiveHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectiveHistory = new TableInfo("objective_history", _columnsObjectiveHistory, _foreignKeysObjectiveHistory, _indicesObjectiveHistory);
        final TableInfo _existingObjectiveHistory = TableInfo.read(_db, "objective_history");
        if (! _infoObjectiveHistory.equals(_existingObjectiveHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "objective_history(library.storage.db.model.ObjectiveHistoryData).\n"
                  + " Expected:\n" + _infoObjectiveHistory + "\n"
                  + " Found:\n" + _existingObjectiveHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsObjectiveEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsObjectiveEvents.put("objective_event_id", new TableInfo.Column("objective_event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveEvents.put("objectiveId", new TableInfo.Column("objectiveId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectiveEvents.put("repeatWeekday", new TableInfo.Column("repeatWeekday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectiveEvents = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysObjectiveEvents.add(new TableInfo.ForeignKey("objectives", "CASCADE", "CASCADE", Arrays.asList("objectiveId"), Arrays.asList("objective_id")));
        final HashSet<TableInfo.Index> _indicesObjectiveEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectiveEvents = new TableInfo("objective_events", _columnsObjectiveEvents, _foreignKeysObjectiveEvents, _indicesObjectiveEvents);
        final TableInfo _existingObjectiveEvents = TableInfo.read(_db, "objective_events");
        if (! _infoObjectiveEvents.equals(_existingObjectiveEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "objective_events(library.storage.db.model.ObjectiveEventData).\n"
                  + " Expected:\n" + _infoObjectiveEvents + "\n"
                  + " Found:\n" + _existingObjectiveEvents);
        }
        // A TEXT column can be the sole key. Position 1 marks date as that key.
        final HashMap<String, TableInfo.Column> _columnsNonEntries = new HashMap<String, TableInfo.Column>(3);
        _columnsNonEntries.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonEntries.put("nonConsumption", new TableInfo.Column("nonConsumption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonEntries.put("nonCraving", new TableInfo.Column("nonCraving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonEntries = new TableInfo("non_entries", _columnsNonEntries, _foreignKeysNonEntries, _indicesNonEntries);
        final TableInfo _existingNonEntries = TableInfo.read(_db, "non_entries");
        if (! _infoNonEntries.equals(_existingNonEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "non_entries(library.storage.db.model.NonEntryData).\n"
                  + " Expected:\n" + _infoNonEntries + "\n"
                  + " Found:\n" + _existingNonEntries);
        }
        // The same three-column shape is checked for each of the five lookup tables that follow.
        final HashMap<String, TableInfo.Column> _columnsSubstances = new HashMap<String, TableInfo.Column>(3);
        _columnsSubstances.put("substance_id", new TableInfo.Column("substance_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstances.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstances.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubstances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubstances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubstances = new TableInfo("substances", _columnsSubstances, _foreignKeysSubstances, _indicesSubstances);
        final TableInfo _existingSubstances = TableInfo.read(_db, "substances");
        if (! _infoSubstances.equals(_existingSubstances)) {
          return new RoomOpenHelper.ValidationResult(false, "substances(library.storage.db.model.SubstanceData).\n"
                  + " Expected:\n" + _infoSubstances + "\n"
                  + " Found:\n" + _existingSubstances);
        }
        final HashMap<String, TableInfo.Column> _columnsDeliveryMethods = new HashMap<String, TableInfo.Column>(3);
        _columnsDeliveryMethods.put("deliveryMethod_id", new TableInfo.Column("deliveryMethod_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryMethods.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryMethods.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryMethods = new TableInfo("deliveryMethods", _columnsDeliveryMethods, _foreignKeysDeliveryMethods, _indicesDeliveryMethods);
        final TableInfo _existingDeliveryMethods = TableInfo.read(_db, "deliveryMethods");
        if (! _infoDeliveryMethods.equals(_existingDeliveryMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "deliveryMethods(library.storage.db.model.DeliveryMethodData).\n"
                  + " Expected:\n" + _infoDeliveryMethods + "\n"
                  + " Found:\n" + _existingDeliveryMethods);
        }
        final HashMap<String, TableInfo.Column> _columnsConsumptionUnits = new HashMap<String, TableInfo.Column>(3);
        _columnsConsumptionUnits.put("consumption_unit_id", new TableInfo.Column("consumption_unit_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionUnits.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionUnits.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumptionUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumptionUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumptionUnits = new TableInfo("consumption_units", _columnsConsumptionUnits, _foreignKeysConsumptionUnits, _indicesConsumptionUnits);
        final TableInfo _existingConsumptionUnits = TableInfo.read(_db, "consumption_units");
        if (! _infoConsumptionUnits.equals(_existingConsumptionUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "consumption_units(library.storage.db.model.ConsumptionUnitData).\n"
                  + " Expected:\n" + _infoConsumptionUnits + "\n"
                  + " Found:\n" + _existingConsumptionUnits);
        }
        final HashMap<String, TableInfo.Column> _columnsSubstitutions = new HashMap<String, TableInfo.Column>(3);
        _columnsSubstitutions.put("substitution_id", new TableInfo.Column("substitution_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstitutions.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstitutions.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubstitutions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubstitutions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubstitutions = new TableInfo("substitutions", _columnsSubstitutions, _foreignKeysSubstitutions, _indicesSubstitutions);
        final TableInfo _existingSubstitutions = TableInfo.read(_db, "substitutions");
        if (! _infoSubstitutions.equals(_existingSubstitutions)) {
          return new RoomOpenHelper.ValidationResult(false, "substitutions(library.storage.db.model.SubstitutionData).\n"
                  + " Expected:\n" + _infoSubstitutions + "\n"
                  + " Found:\n" + _existingSubstitutions);
        }
        final HashMap<String, TableInfo.Column> _columnsSubstitutionUnits = new HashMap<String, TableInfo.Column>(3);
        _columnsSubstitutionUnits.put("substitution_unit_id", new TableInfo.Column("substitution_unit_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstitutionUnits.put("userEntered", new TableInfo.Column("userEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubstitutionUnits.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubstitutionUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubstitutionUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubstitutionUnits = new TableInfo("substitution_units", _columnsSubstitutionUnits, _foreignKeysSubstitutionUnits, _indicesSubstitutionUnits);
        final TableInfo _existingSubstitutionUnits = TableInfo.read(_db, "substitution_units");
        if (! _infoSubstitutionUnits.equals(_existingSubstitutionUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "substitution_units(library.storage.db.model.SubstitutionUnitData).\n"
                  + " Expected:\n" + _infoSubstitutionUnits + "\n"
                  + " Found:\n" + _existingSubstitutionUnits);
        }
        // Only rule is nullable among the reminder columns.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(6);
        _columnsReminder.put("reminder_id", new TableInfo.Column("reminder_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("ruleType", new TableInfo.Column("ruleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("creationDateTime", new TableInfo.Column("creationDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder(library.storage.db.model.ReminderData).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        final HashMap<String, TableInfo.Column> _columnsReminderTime = new HashMap<String, TableInfo.Column>(3);
        _columnsReminderTime.put("reminder_time_id", new TableInfo.Column("reminder_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderTime.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderTime.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderTime = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReminderTime.add(new TableInfo.ForeignKey("reminder", "CASCADE", "CASCADE", Arrays.asList("reminderId"), Arrays.asList("reminder_id")));
        final HashSet<TableInfo.Index> _indicesReminderTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderTime = new TableInfo("reminder_time", _columnsReminderTime, _foreignKeysReminderTime, _indicesReminderTime);
        final TableInfo _existingReminderTime = TableInfo.read(_db, "reminder_time");
        if (! _infoReminderTime.equals(_existingReminderTime)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder_time(library.storage.db.model.ReminderTimeData).\n"
                  + " Expected:\n" + _infoReminderTime + "\n"
                  + " Found:\n" + _existingReminderTime);
        }
        // The join table for consumptions is checked last, with the same NO ACTION rule on its
        // trigger link.
        final HashMap<String, TableInfo.Column> _columnsSelectedConsumptionReason = new HashMap<String, TableInfo.Column>(2);
        _columnsSelectedConsumptionReason.put("consumption_id", new TableInfo.Column("consumption_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedConsumptionReason.put("trigger_id", new TableInfo.Column("trigger_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedConsumptionReason = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSelectedConsumptionReason.add(new TableInfo.ForeignKey("consumptions", "CASCADE", "CASCADE", Arrays.asList("consumption_id"), Arrays.asList("consumption_id")));
        _foreignKeysSelectedConsumptionReason.add(new TableInfo.ForeignKey("craving_trigger", "NO ACTION", "CASCADE", Arrays.asList("trigger_id"), Arrays.asList("craving_trigger_id")));
        final HashSet<TableInfo.Index> _indicesSelectedConsumptionReason = new HashSet<TableInfo.Index>(1);
        _indicesSelectedConsumptionReason.add(new TableInfo.Index("index_selected_consumption_reason_trigger_id", false, Arrays.asList("trigger_id")));
        final TableInfo _infoSelectedConsumptionReason = new TableInfo("selected_consumption_reason", _columnsSelectedConsumptionReason, _foreignKeysSelectedConsumptionReason, _indicesSelectedConsumptionReason);
        final TableInfo _existingSelectedConsumptionReason = TableInfo.read(_db, "selected_consumption_reason");
        if (! _infoSelectedConsumptionReason.equals(_existingSelectedConsumptionReason)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_consumption_reason(library.storage.db.model.SelectedConsumptionReasonData).\n"
                  + " Expected:\n" + _infoSelectedConsumptionReason + "\n"
                  + " Found:\n" + _existingSelectedConsumptionReason);
        }
        // Reached only when every table matched, so the file is accepted as is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "161fcf85a3fadb37d799608e1f2609ec", "b2c9807cbe962fef14931932aa745000");
    // The helper opens the database under the configured name and routes create, upgrade and open
    // events through the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory held in the Room configuration, so the concrete SQLite binding comes from
    // how the database was built.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns two migration objects newly built on each call. The spec map is not consulted, which
  // fits the empty set returned by getRequiredAutoMigrationSpecs.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new FirstAutoMigration(),new SecondAutoMigration());
  }

  // An empty set means the Room builder must not be required to supply any AutoMigrationSpec
  // instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the converter classes needed by the class its getter instantiates. Room
  // uses the map to check that the builder supplied every required converter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the same class that the matching getter constructs, for example
    // IntakeScheduleDao for the ScheduleDao field. A getter change needs the same change here.
    _typeConvertersMap.put(ScheduleDao.class, IntakeScheduleDao.emptyClassList());
    _typeConvertersMap.put(IntakeDao.class, IntakeScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CravingDao.class, CravingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CravingTriggerDao.class, CravingTriggerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConsumptionDao.class, ConsumptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ObjectiveDao.class, ObjectiveDaoImpl.dependencies());
    _typeConvertersMap.put(ConsumptionDao2.class, SubstanceDaoImpl.emptyTypeList());
    _typeConvertersMap.put(DeliveryMethodDao.class, DeliveryMethodDaoImpl.emptyTypeList());
    _typeConvertersMap.put(ConsumptionUnitDaoBase.class, ConsumptionUnitDao.emptyTypeList());
    _typeConvertersMap.put(ReminderDao.class, SubstitutionUnitDao.emptyTypeList());
    _typeConvertersMap.put(ReminderDao2.class, ReminderRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the CravingDaoImpl kept in _scheduleDao, creating it on first use with this database
  // as its argument.
  @Override
  public CravingDao getScheduleDao() {
    // The fast path skips locking once the field is set. Because the field is volatile, a non-null
    // read here also sees the finished construction.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      // Every getter locks the same monitor, so creating one DAO briefly blocks first-time
      // creation of the others.
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new CravingDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  // Backed by _intakeEventDao2, which holds a DeliveryMethodDaoImpl.
  @Override
  public DeliveryMethodDao getIntakeEventDao() {
    // Once set, the field is returned without taking the lock.
    if (_intakeEventDao2 != null) {
      return _intakeEventDao2;
    } else {
      synchronized(this) {
        // Re-checked under the lock so that concurrent first calls still build only one
        // DeliveryMethodDaoImpl.
        if(_intakeEventDao2 == null) {
          _intakeEventDao2 = new DeliveryMethodDaoImpl(this);
        }
        return _intakeEventDao2;
      }
    }
  }

  // Returns the CravingTriggerDaoImpl kept in _reminderDao, built once on first call.
  @Override
  public CravingTriggerDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        // Only the first thread into the lock constructs; later threads find the field set.
        if(_reminderDao == null) {
          _reminderDao = new CravingTriggerDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }

  // Backed by _moodDao, which holds a MoodDaoImpl.
  @Override
  public MoodDao getDoseDao() {
    // The unlocked read relies on _moodDao being volatile.
    if (_moodDao != null) {
      return _moodDao;
    } else {
      synchronized(this) {
        // Ensures a single MoodDaoImpl even if several threads reach the lock together.
        if(_moodDao == null) {
          _moodDao = new MoodDaoImpl(this);
        }
        return _moodDao;
      }
    }
  }

  // Returns the ObjectiveDaoImpl kept in _objectiveDao, built once on first call.
  @Override
  public ObjectiveDao getRuleDao() {
    if (_objectiveDao != null) {
      return _objectiveDao;
    } else {
      synchronized(this) {
        // A second null check inside the lock prevents two ObjectiveDaoImpl instances from being
        // created.
        if(_objectiveDao == null) {
          _objectiveDao = new ObjectiveDaoImpl(this);
        }
        return _objectiveDao;
      }
    }
  }

  // Backed by _stockDao, which holds a ReminderRoomDao.
  @Override
  public ReminderDao2 getStockDao() {
    if (_stockDao != null) {
      return _stockDao;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // ReminderRoomDao.
        if(_stockDao == null) {
          _stockDao = new ReminderRoomDao(this);
        }
        return _stockDao;
      }
    }
  }

  // Backed by _intakeEventDao, which holds an IntakeScheduleDaoImpl.
  @Override
  public IntakeDao getCalendarDao() {
    if (_intakeEventDao != null) {
      return _intakeEventDao;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // IntakeScheduleDaoImpl.
        if(_intakeEventDao == null) {
          _intakeEventDao = new IntakeScheduleDaoImpl(this);
        }
        return _intakeEventDao;
      }
    }
  }

  // Backed by _noteDao, which holds a SubstanceDaoImpl.
  @Override
  public ConsumptionDao2 getNoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // SubstanceDaoImpl.
        if(_noteDao == null) {
          _noteDao = new SubstanceDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }

  // Backed by _schedule2DaoRoom, which holds an IntakeScheduleDao.
  @Override
  public ScheduleDao getSubstitutionDataDao() {
    if (_schedule2DaoRoom != null) {
      return _schedule2DaoRoom;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // IntakeScheduleDao.
        if(_schedule2DaoRoom == null) {
          _schedule2DaoRoom = new IntakeScheduleDao(this);
        }
        return _schedule2DaoRoom;
      }
    }
  }

  // Backed by _ruleDaoRoom, which holds a SubstitutionUnitDao.
  @Override
  public ReminderDao getSubstitutionUnitDao() {
    if (_ruleDaoRoom != null) {
      return _ruleDaoRoom;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // SubstitutionUnitDao.
        if(_ruleDaoRoom == null) {
          _ruleDaoRoom = new SubstitutionUnitDao(this);
        }
        return _ruleDaoRoom;
      }
    }
  }

  // Backed by _substanceDao, which holds a ConsumptionDaoImpl.
  @Override
  public ConsumptionDao getSubstanceDao() {
    if (_substanceDao != null) {
      return _substanceDao;
    } else {
      synchronized(this) {
        // The same double-checked pattern as the other getters, here producing a single
        // ConsumptionDaoImpl.
        if(_substanceDao == null) {
          _substanceDao = new ConsumptionDaoImpl(this);
        }
        return _substanceDao;
      }
    }
  }

  // Returns the ConsumptionUnitDao kept in _consumptionDao, built once on first call like every
  // other DAO here.
  @Override
  public ConsumptionUnitDaoBase getConsumptionDao() {
    if (_consumptionDao != null) {
      return _consumptionDao;
    } else {
      synchronized(this) {
        // Re-checked under the shared lock so that only one ConsumptionUnitDao is ever stored.
        if(_consumptionDao == null) {
          _consumptionDao = new ConsumptionUnitDao(this);
        }
        return _consumptionDao;
      }
    }
  }
}
