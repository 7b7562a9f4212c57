/*
 * Holds the Room migrations that take the database from schema version 27 to 28 and from 28 to 29,
 * returned together as one array. Each is an anonymous Migration whose migrate runs raw SQL on the
 * database it is given. The 27 to 28 step only adds indices on join and foreign-key columns. The
 * 28 to 29 step creates the objective tables and non_entries and adds a schedules column. Room
 * chains migrations by their start and end versions, so a database at 27 runs both steps in order.
 */
package library.storage.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * The IF NOT EXISTS guards let this step run without error on a database that already has
     * these indices.
     */
    private val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if (j.a.a.g() > 0) j.a.a.b(null, "Run migration from version $startVersion to $endVersion")

            // Add database indices

            // Schedules
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_schedules_intakeId` ON `schedules` (`intakeId`)")

            // selected_craving_trigger
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_craving_trigger_trigger_id` ON `selected_craving_trigger` (`trigger_id`)")

            // selected_mood_reason
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_mood_reason_trigger_id` ON `selected_mood_reason` (`trigger_id`)")
        }
    }

    /**
     * The ALTER TABLE below adds a NOT NULL column, so it needs the DEFAULT, which gives every
     * existing schedule a creationDateTime of 0. non_entries is keyed by date alone, so it holds
     * at most one row per day.
     */
    private val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if (j.a.a.g() > 0) j.a.a.b(null, "Run migration from version $startVersion to $endVersion")

            // Create objective tables
            database.execSQL("CREATE TABLE IF NOT EXISTS `objectives` (`objective_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `creationDate` TEXT NOT NULL)")
            // The composite key allows one history row per objective per day, and the cascades
            // delete or re-key history rows along with their objective.
            database.execSQL("CREATE TABLE IF NOT EXISTS `objective_history` (`objectiveId` INTEGER NOT NULL, `date` TEXT NOT NULL, `accomplished` INTEGER NOT NULL, PRIMARY KEY(`objectiveId`, `date`), FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Each row ties an objective to one weekday through repeatWeekday, so an objective
            // repeating on three weekdays has three rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `objective_events` (`objective_event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectiveId` INTEGER NOT NULL, `repeatWeekday` INTEGER NOT NULL, FOREIGN KEY(`objectiveId`) REFERENCES `objectives`(`objective_id`) ON UPDATE CASCADE ON DELETE CASCADE)")

            // Add schedule creation date
            database.execSQL("ALTER TABLE schedules ADD COLUMN creationDateTime INTEGER NOT NULL DEFAULT 0")

            // Create non-entries table
            database.execSQL("CREATE TABLE IF NOT EXISTS `non_entries` (`date` TEXT PRIMARY KEY NOT NULL, `nonConsumption` INTEGER NOT NULL, `nonCraving` INTEGER NOT NULL)")
        }
    }

    /**
     * Kept in version order; getMigrations returns only the steps listed here.
     */
    private val MIGRATIONS = arrayOf(
        MIGRATION_27_28,
        MIGRATION_28_29
    )

    fun getMigrations() = MIGRATIONS
}
