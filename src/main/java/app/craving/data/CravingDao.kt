/*
 * Declares Room access for cravings, the triggers selected for them and per-day non-entry rows.
 * One-shot calls return Single or Completable, and the OnceAndStream reads return Flowable lists.
 * A craving is read together with its triggers as CravingWithTrigger, and the links between
 * cravings and triggers are handled as SelectedCravingTriggerEntity values.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.CravingEntity2
import app.data.entity.CravingTriggerEntity
import app.data.entity.CravingWithTrigger
import app.data.entity.NonEntryData
import app.data.entity.SelectedCravingTriggerEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.LocalDate

/**
 * Cravings, their triggers and the days marked as without craving. Implemented by [CravingDaoImpl].
 */
@Dao
abstract class CravingDao {
    abstract fun deleteCravingForIdOnce(cravingId: Long): Completable
    abstract fun deleteCravingTriggerOnce(triggerIds: List<SelectedCravingTriggerEntity>): Completable
    /**
     * The result is a list of CravingWithTrigger, not a single value.
     */
    abstract fun getCravingForIdOnce(cravingId: Long): Single<List<CravingWithTrigger>>
    abstract fun getCravingTriggerForCravingOnce(cravingId: Long): Single<List<SelectedCravingTriggerEntity>>
    abstract fun getCravingsOnceAndStream(): Flowable<List<CravingWithTrigger>>
    abstract fun getLastUserTriggerOnceAndStream(): Flowable<List<CravingTriggerEntity>>
    abstract fun getNonCravingEntryForDay(date: LocalDate): Flowable<List<NonEntryData>>
    abstract fun getUserEnteredTriggerOnceAndStream(): Flowable<List<CravingTriggerEntity>>
    abstract fun insertCravingOnce(craving: CravingEntity2): Single<Long>
    abstract fun insertCravingTriggerOnce(trigger: CravingTriggerEntity): Single<Long>
    abstract fun insertNewCravingTriggerOnce(trigger: CravingTriggerEntity): Single<Long>
    abstract fun insertNonCravingDay(nonEntry: NonEntryData): Completable
    abstract fun insertSelectedTriggerOnce(selectedCravingTrigger: SelectedCravingTriggerEntity): Completable
    /** Sets nonCraving on the day's row and returns the number of rows changed. */
    abstract fun markDayAsCraving(date: LocalDate): Single<Int>
    /**
     * Unlike getNonCravingEntryForDay, this read takes no date.
     */
    abstract fun streamNonCravingEntries(): Flowable<List<NonEntryData>>
    abstract fun updateCravingOnce(craving: CravingEntity2): Completable
}
