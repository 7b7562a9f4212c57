/*
 * Declares storage for CravingEntity records: a Flowable of all entries, a Single lookup by id,
 * and Completable insert, update and delete. Days can be marked by LocalDate. A second group of
 * calls handles TriggerEntity values: streams of user-entered and last-used triggers, an insert,
 * and hiding a user trigger.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import org.threeten.bp.LocalDate

interface CravingDataStore {
    fun getCravingsOnceAndStream(): Flowable<List<CravingEntity>>
    fun getCravingForIdOnce(cravingId: Long): Single<CravingEntity>
    fun markDayAsNonCraving(date: LocalDate): Completable
    fun isDayMarkedAsNonCraving(date: LocalDate): Flowable<Boolean>
    /**
     * Marked days come back as CravingEntity values, so consumers receive the same type as real
     * cravings.
     */
    fun streamNonCravingDaysAsEntries(): Flowable<List<CravingEntity>>
    fun deleteCravingForIdOnce(cravingId: Long): Completable
    fun insertCravingOnce(cravingEntity: CravingEntity): Completable
    fun updateCravingOnce(cravingEntity: CravingEntity): Completable

    // Triggers
    fun getUserEnteredTriggerOnceAndStream(): Flowable<List<TriggerEntity>>
    fun getLastUsedTriggerOnceAndStream(): Flowable<List<TriggerEntity>>
    fun insertTriggerOnce(triggerEntity: TriggerEntity): Completable
    /**
     * Default triggers arrive grouped as CravingTriggerCategory values. The user-entered and
     * last-used streams return flat TriggerEntity lists instead.
     */
    fun getDefaultCravingTriggerOnce(): Single<List<CravingTriggerCategory>>
    fun setUserTriggerInvisible(triggerEntity: TriggerEntity): Completable
}
