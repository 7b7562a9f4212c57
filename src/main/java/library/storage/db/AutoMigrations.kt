/*
 * Migrations that only create tables and an index. Every statement uses IF NOT EXISTS, so running
 * it on a database that already has the object changes nothing.
 */
package library.storage.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto migrations StorageDatabase declares: 31→32 adds the custom reminder tables, 32→33 the
 * reasons of consumptions. The statements are those of StorageDatabase_Impl.createAllTables.
 */
internal class FirstAutoMigration : Migration(31, 32) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`reminder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `ruleType` TEXT NOT NULL, `rule` TEXT, `creationDateTime` INTEGER NOT NULL)")
        // Through the cascades, deleting a reminder deletes its times, and changing a reminder_id
        // updates them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_time` (`reminder_time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reminderId` INTEGER NOT NULL, `time` TEXT NOT NULL, FOREIGN KEY(`reminderId`) REFERENCES `reminder`(`reminder_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    }
}

internal class SecondAutoMigration : Migration(32, 33) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // When foreign keys are enforced, deleting a consumption also removes its selected
        // reasons. NO ACTION stops a craving_trigger row from being deleted while a consumption
        // still references it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_consumption_reason` (`consumption_id` INTEGER NOT NULL, `trigger_id` TEXT NOT NULL, PRIMARY KEY(`consumption_id`, `trigger_id`), FOREIGN KEY(`consumption_id`) REFERENCES `consumptions`(`consumption_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`trigger_id`) REFERENCES `craving_trigger`(`craving_trigger_id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_consumption_reason_trigger_id` ON `selected_consumption_reason` (`trigger_id`)")
    }
}
