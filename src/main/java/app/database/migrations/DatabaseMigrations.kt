/*
 * Defines the Room schema migrations that take the SQLite database from version 27 to version 31,
 * one step at a time. Each step is an anonymous Migration whose migrate method runs raw SQL
 * through execSQL. Room chooses the steps by their start and end versions, so a database at
 * version 29 runs only the last two, in order. Later steps rely on earlier ones: 28→29 adds a
 * column to schedules, and 30→31 changes intakes and intake_events. Only the MIGRATIONS array is
 * public.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object DatabaseMigrations {
    /**
     * Adds only indexes. IF NOT EXISTS lets the step run on a database that already has them
     * without failing. The names follow Room's index_<table>_<column> pattern, and Room checks
     * them against its expected schema after the migration.
     */
    private val migration27To28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The guard means the log message is only built when a Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.d("Run migration from version $startVersion to $endVersion")
            }
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_schedules_intakeId` ON `schedules` (`intakeId`)"
            )
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_selected_craving_trigger_trigger_id` ON `selected_craving_trigger` (`trigger_id`)"
            )
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_selected_mood_reason_trigger_id` ON `selected_mood_reason` (`trigger_id`)"
            )
        }
    }

    /**
     * Creates the objective tables, the non_entries table and a new schedules column.
     * objective_history is keyed by (objectiveId, date), so each objective has at most one row per
     * day. Both child tables cascade, so deleting or renumbering an objective removes or updates
     * its history and events.
     */
    private val migration28To29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same logging guard as in every step.
            if (Timber.treeCount() > 0) {
                Timber.d("Run migration from version $startVersion to $endVersion")
            }
            // Create objectives table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `objectives` (" +
                        "`objective_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`creationDate` TEXT NOT NULL)"
            )

            // Create objective_history table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `objective_history` (" +
                        "`objectiveId` INTEGER NOT NULL, " +
                        "`date` TEXT NOT NULL, " +
                        "`accomplished` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`objectiveId`, `date`), " +
                        "FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE )"
            )

            // Create objective_events table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `objective_events` (" +
                        "`objective_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`objectiveId` INTEGER NOT NULL, " +
                        "`repeatWeekday` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE)"
            )

            // Add creationDateTime to schedules
            database.execSQL("ALTER TABLE schedules ADD COLUMN creationDateTime INTEGER NOT NULL DEFAULT 0")

            // Create non_entries table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `non_entries` (" +
                        "`date` TEXT PRIMARY KEY NOT NULL, " +
                        "`nonConsumption` INTEGER NOT NULL, " +
                        "`nonCraving` INTEGER NOT NULL)"
            )
        }
    }

    /**
     * Moves the substance, unit and delivery method values of consumptions into lookup tables and
     * adds foreign keys to them. SQLite cannot add a foreign key to an existing table, so the step
     * creates a new table, copies the rows, drops the old table and renames the new one. The
     * lookup tables must be filled before the copy, so that every copied value already has a
     * parent row.
     */
    private val migration29To30 = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if (Timber.treeCount() > 0) {
                Timber.d("Run migration from version $startVersion to $endVersion")
            }
            
            // Create new tables
            database.execSQL("CREATE TABLE IF NOT EXISTS `substances` (`substance_id` TEXT PRIMARY KEY NOT NULL, `userEntered` INTEGER NOT NULL DEFAULT 0,  `visible` INTEGER NOT NULL DEFAULT 1)")
            // userEntered defaults to 0 and visible defaults to 1. Rows filled from existing data
            // therefore count as not user-entered and are shown.
            database.execSQL("CREATE TABLE IF NOT EXISTS `consumption_units` (`consumption_unit_id` TEXT PRIMARY KEY NOT NULL, `userEntered` INTEGER NOT NULL DEFAULT 0,  `visible` INTEGER NOT NULL DEFAULT 1)")
            // The table name is camel case, unlike the other two lookup tables. Later SQL and
            // entities must use this exact spelling.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryMethods` (`deliveryMethod_id` TEXT PRIMARY KEY NOT NULL, `userEntered` INTEGER NOT NULL DEFAULT 0,  `visible` INTEGER NOT NULL DEFAULT 1)")
            
            // Populate new tables with data from consumptions
            database.execSQL("INSERT INTO substances (substance_id) SELECT DISTINCT substance FROM consumptions")
            // NULL units are skipped because the lookup primary key is NOT NULL. A consumption
            // with a NULL unit keeps NULL in the nullable consumption_unit_id column, which needs
            // no parent row. For example, units g, g, NULL and ml give the rows g and ml.
            database.execSQL("INSERT INTO consumption_units (consumption_unit_id) SELECT DISTINCT unit FROM consumptions WHERE unit IS NOT NULL")
            // Filters NULL values for the same reason as units. DISTINCT makes each method appear
            // once, so the inserts into the primary key do not collide.
            database.execSQL("INSERT INTO deliveryMethods (deliveryMethod_id) SELECT DISTINCT deliveryMethod FROM consumptions WHERE deliveryMethod IS NOT NULL")
            
            // Create new consumptions table
            database.execSQL("CREATE TABLE IF NOT EXISTS `consumptions_new` (`consumption_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `substance_id` TEXT NOT NULL, `amount` REAL NOT NULL, `consumption_unit_id` TEXT, `deliveryMethod_id` TEXT, `eventTime` INTEGER NOT NULL, FOREIGN KEY (`substance_id`) REFERENCES substances (substance_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY (`consumption_unit_id`) REFERENCES consumption_units (consumption_unit_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY (`deliveryMethod_id`) REFERENCES deliveryMethods (deliveryMethod_id) ON DELETE CASCADE ON UPDATE CASCADE)")
            
            // Copy data from old table to new table
            database.execSQL("INSERT INTO consumptions_new (substance_id, amount, consumption_unit_id, deliveryMethod_id, eventTime) SELECT substance, amount, unit, deliveryMethod, eventTime FROM consumptions")
            
            // Remove old table
            database.execSQL("DROP TABLE consumptions")
            
            // Rename new table
            database.execSQL("ALTER TABLE consumptions_new RENAME TO consumptions")
        }
    }
    
    /**
     * Applies the same create, copy, drop and rename pattern to intakes, linking product and
     * medicineType to the new substitutions and substitution_units tables. Unlike the consumptions
     * step, this copy lists intake_id, so existing intake ids stay the same. It also adds depot
     * columns to intake_events.
     */
    private val migration30To31 = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same logging guard as in every step.
            if (Timber.treeCount() > 0) {
                Timber.d("Run migration from version $startVersion to $endVersion")
            }
            
            // Create new tables
            database.execSQL("CREATE TABLE IF NOT EXISTS `substitutions` (`substitution_id` TEXT PRIMARY KEY NOT NULL, `userEntered` INTEGER NOT NULL DEFAULT 0,  `visible` INTEGER NOT NULL DEFAULT 1)")
            // Uses the same userEntered and visible defaults as the lookup tables in the 29→30
            // step.
            database.execSQL("CREATE TABLE IF NOT EXISTS `substitution_units` (`substitution_unit_id` TEXT PRIMARY KEY NOT NULL, `userEntered` INTEGER NOT NULL DEFAULT 0,  `visible` INTEGER NOT NULL DEFAULT 1)")
            
            // Populate new tables with data from intakes
            database.execSQL("INSERT INTO substitutions (substitution_id) SELECT DISTINCT product FROM intakes")
            // Every distinct medicineType becomes a parent row before the copy. Without it, the
            // new foreign key on medicineType would have no matching rows.
            database.execSQL("INSERT INTO substitution_units (substitution_unit_id) SELECT DISTINCT medicineType FROM intakes")
            
            // Create new intakes table
            database.execSQL("CREATE TABLE IF NOT EXISTS `intakes_new` (`intake_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` TEXT NOT NULL, `strength` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `medicineType` TEXT NOT NULL, `type` TEXT NOT NULL, FOREIGN KEY (`product`) REFERENCES substitutions (substitution_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY (`medicineType`) REFERENCES substitution_units (substitution_unit_id) ON DELETE CASCADE ON UPDATE CASCADE)")
            
            // Copy data from old table to new table
            database.execSQL("INSERT INTO intakes_new (intake_id, product, strength, isActive, medicineType, type) SELECT intake_id, product, strength, isActive, medicineType, type FROM intakes")
            
            // Remove old table
            database.execSQL("DROP TABLE intakes")
            
            // Rename new table
            database.execSQL("ALTER TABLE intakes_new RENAME TO intakes")
            
            // Add new columns to intake_events table
            database.execSQL("ALTER TABLE intake_events ADD COLUMN isDepotIntake INTEGER NOT NULL DEFAULT 0")
            // SQLite requires a default when ALTER TABLE adds a NOT NULL column. Existing events
            // take the defaults, so isDepotIntake is 0 for them.
            database.execSQL("ALTER TABLE intake_events ADD COLUMN depotSize TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * The steps are listed from oldest to newest, and each ends at the version where the next
     * begins. This forms one chain from 27 to 31. The array gives no path for databases older than
     * 27.
     */
    val MIGRATIONS = arrayOf(
        migration27To28,
        migration28To29,
        migration29To30,
        migration30To31
    )
}
