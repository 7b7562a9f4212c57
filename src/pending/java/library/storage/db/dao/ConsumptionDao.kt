/*
 * Room data access for consumption entries and for the per-day non_entries flags that also hold
 * craving flags. Consumptions are written, read and removed one at a time by their key. A day's
 * nonConsumption flag lives in a non_entries row that must exist before setNonConsumption can
 * change it.
 */
package library.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import io.reactivex.Completable
import io.reactivex.e_2
import io.reactivex.r
import library.storage.db.model.ConsumptionData
import library.storage.db.model.LocalDateConverters
import library.storage.db.model.NonEntryData
import org.threeten.bp.LocalDate

@Dao
abstract class ConsumptionDao {

    /**
     * REPLACE overwrites a stored consumption that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConsumption(consumption: ConsumptionData): Completable

    @Query("SELECT * FROM consumptions")
    abstract fun getAll(): e_2<List<ConsumptionData>>

    @Query("SELECT * FROM consumptions WHERE consumption_id = :consumptionId LIMIT 1")
    abstract fun getById(consumptionId: Long): r<ConsumptionData>

    @Query("DELETE FROM consumptions WHERE consumption_id= :consumptionId")
    abstract fun deleteById(consumptionId: Long): Completable

    /**
     * Sorting by eventTime ascending and keeping one row yields the unit of the earliest entry for
     * that substance, so later entries with another unit do not change it.
     */
    @Query("SELECT unit FROM consumptions WHERE substance == :name ORDER BY eventTime ASC LIMIT 1")
    abstract fun getUnitBySubstance(name: String): r<String>

    /**
     * date is the primary key of non_entries, so a second insert for the same day aborts with a
     * constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertNonEntry(nonEntry: NonEntryData): Completable

    /**
     * Returns the count of updated rows, which is 0 when no row exists yet for that date.
     */
    @Query("UPDATE non_entries SET nonConsumption = 1 WHERE date = :date")
    @TypeConverters(LocalDateConverters::class)
    abstract fun setNonConsumption(date: LocalDate): r<Int>

    @TypeConverters(LocalDateConverters::class)
    @Query("SELECT * FROM non_entries WHERE date == :date")
    abstract fun getNonEntriesByDate(date: LocalDate): e_2<List<NonEntryData>>
}
