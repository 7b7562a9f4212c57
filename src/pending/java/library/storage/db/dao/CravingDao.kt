/*
 * Room data access for cravings, the triggers selected for them and the nonCraving flag in
 * non_entries. Cravings link to craving_trigger through the selected_craving_trigger join table.
 * The joined reads therefore return one row per craving and trigger pair, and the trigger columns
 * are null for a craving without triggers. Trigger links are managed as separate rows:
 * getSelectedTriggers reads a craving's current links, insertSelectedTrigger adds them and
 * deleteSelectedTriggers removes them.
 */
package library.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import io.reactivex.Completable
import io.reactivex.e_2
import io.reactivex.r
import library.storage.db.model.CravingData
import library.storage.db.model.CravingTriggerData
import library.storage.db.model.CravingWithTrigger
import library.storage.db.model.LocalDateConverters
import library.storage.db.model.NonEntryData
import library.storage.db.model.SelectedCravingTrigger
import org.threeten.bp.LocalDate

@Dao
abstract class CravingDao {

    /**
     * Both joins are LEFT OUTER, so a craving with two triggers gives two rows and one with none
     * still gives a single row with null trigger fields. An unknown id gives an empty list.
     */
    @Query("SELECT cravings.*, craving_trigger.*, craving_trigger.category FROM cravings " +
            "LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id " +
            "LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id " +
            "WHERE cravings.craving_id = :cravingId")
    abstract fun getCravingWithTriggers(cravingId: Long): r<List<CravingWithTrigger>>

    /**
     * Same join without the id filter, so the list mixes rows of all cravings and callers group
     * them by craving.
     */
    @Query("SELECT cravings.*, craving_trigger.*, craving_trigger.category FROM cravings " +
            "LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id " +
            "LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id")
    abstract fun getAllCravingsWithTriggers(): e_2<List<CravingWithTrigger>>

    /**
     * ABORT fails when the craving's key already exists; otherwise the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertCravingAbort(craving: CravingData): r<Long>

    @Query("DELETE FROM cravings WHERE craving_id = :cravingId")
    abstract fun deleteByCravingId(cravingId: Long): Completable

    /**
     * The subquery picks the latest entryDate, and every craving on that date contributes its
     * triggers. GROUP BY collapses repeats, so two cravings both using trigger 5 yield one row for
     * 5. HAVING drops the all-null row produced by cravings without triggers.
     */
    @Query("SELECT craving_trigger.* FROM cravings " +
            "LEFT OUTER JOIN selected_craving_trigger on selected_craving_trigger.craving_id = cravings.craving_id " +
            "LEFT OUTER JOIN craving_trigger on selected_craving_trigger.trigger_id = craving_trigger.craving_trigger_id " +
            "WHERE cravings.entryDate = (SELECT MAX(cravings.entryDate) FROM cravings)  GROUP BY craving_trigger_id " +
            "HAVING craving_trigger_id IS NOT NULL")
    abstract fun getLatestTriggers(): e_2<List<CravingTriggerData>>

    /**
     * Only triggers that are both user-entered and visible are returned.
     */
    @Query("SELECT * FROM craving_trigger WHERE craving_trigger.userEntered = 1 AND craving_trigger.visible = 1")
    abstract fun getUserEnteredTriggers(): e_2<List<CravingTriggerData>>

    /**
     * With IGNORE, an insert that hits an existing key leaves the stored trigger untouched, and
     * Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTriggerIgnore(trigger: CravingTriggerData): r<Long>

    /**
     * REPLACE overwrites the stored trigger with the same key and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTrigger(trigger: CravingTriggerData): r<Long>

    /**
     * Despite its name this uses ABORT, so it fails when a non_entries row for that date already
     * exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertNonEntryReplace(nonEntry: NonEntryData): Completable

    @TypeConverters(LocalDateConverters::class)
    @Query("SELECT * FROM non_entries WHERE date == :date")
    abstract fun getNonEntriesByDate(date: LocalDate): e_2<List<NonEntryData>>

    /**
     * Returns how many rows changed, 0 when the date has no non_entries row yet.
     */
    @Query("UPDATE non_entries SET nonCraving = 1 WHERE date = :date")
    @TypeConverters(LocalDateConverters::class)
    abstract fun setNonCraving(date: LocalDate): r<Int>

    /**
     * Lists every day flagged nonCraving, whatever its nonConsumption value.
     */
    @Query("SELECT * from non_entries WHERE nonCraving = 1")
    abstract fun getNonCravingEntries(): e_2<List<NonEntryData>>

    /**
     * Unlike insertCravingAbort, REPLACE rewrites an existing craving with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCraving(craving: CravingData): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSelectedTrigger(selectedTrigger: SelectedCravingTrigger): Completable

    /**
     * Rows are matched by their primary key, so the passed objects need only carry the stored key
     * values.
     */
    @Delete
    abstract fun deleteSelectedTriggers(selectedTriggers: List<SelectedCravingTrigger>): Completable

    /**
     * Returns only the raw link rows for one craving, without trigger details.
     */
    @Query("SELECT * FROM selected_craving_trigger WHERE selected_craving_trigger.craving_id = :cravingId")
    abstract fun getSelectedTriggers(cravingId: Long): r<List<SelectedCravingTrigger>>
}
