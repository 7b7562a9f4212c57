/*
 * Puts the CravingRepository interface in front of a CravingDataStore, and every method here hands
 * its call to the store in one line with no change. Some calls take a different store method name:
 * createNonCravingDay goes to markDayAsNonCraving and addUserEnteredTrigger goes to
 * insertTriggerOnce. The return types follow the method names. Once-and-stream reads return a
 * Flowable, id and default lookups return a Single, and writes return a Completable. The class
 * keeps no state besides the store, so threading, caching and when a stream emits are all set by
 * the store.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import library.data.repository.base.CravingRepository
import library.data.store.base.CravingDataStore
import org.threeten.bp.LocalDate

class CravingDataRepository(private val cravingDataStore: CravingDataStore) :
    CravingRepository {

    override fun getCravingEventsOnceAndStream(): Flowable<List<CravingEntity>> {
        return cravingDataStore.getCravingsOnceAndStream()
    }

    /**
     * Non-craving days come back as CravingEntity lists, the same element type that
     * getCravingEventsOnceAndStream emits for recorded cravings.
     */
    override fun streamNonCravingDaysAsEntries(): Flowable<List<CravingEntity>> {
        return cravingDataStore.streamNonCravingDaysAsEntries()
    }

    /**
     * Writes the mark for this date in the store; isDayMarkedAsNonCraving reads that mark for a
     * given date.
     */
    override fun createNonCravingDay(date: LocalDate): Completable {
        return cravingDataStore.markDayAsNonCraving(date)
    }

    override fun insertCravingOnce(cravingEntity: CravingEntity): Completable {
        return cravingDataStore.insertCravingOnce(cravingEntity)
    }

    override fun getDefaultCravingTriggerOnce(): Single<List<CravingTriggerCategory>> {
        return cravingDataStore.getDefaultCravingTriggerOnce()
    }

    override fun getUserEnteredTriggerOnceAndStream(): Flowable<List<TriggerEntity>> {
        return cravingDataStore.getUserEnteredTriggerOnceAndStream()
    }

    override fun getLastUsedTriggerOnceAndStream(): Flowable<List<TriggerEntity>> {
        return cravingDataStore.getLastUsedTriggerOnceAndStream()
    }

    /**
     * New user triggers are written through the store's insertTriggerOnce; nothing here checks for
     * duplicates.
     */
    override fun addUserEnteredTrigger(triggerEntity: TriggerEntity): Completable {
        return cravingDataStore.insertTriggerOnce(triggerEntity)
    }
    /**
     * This returns an Flowable, like the once-and-stream methods, rather than an Single like the id
     * lookups.
     */
    override fun isDayMarkedAsNonCraving(date: LocalDate): Flowable<Boolean> {
        return cravingDataStore.isDayMarkedAsNonCraving(date)
    }

    override fun getCravingForIdOnce(cravingId: Long): Single<CravingEntity> {
        return cravingDataStore.getCravingForIdOnce(cravingId)
    }

    /**
     * Deletion is by id only; the entity is not loaded first, unlike deleteIntakeEventForIdOnce in
     * IntakeDataRepository.
     */
    override fun deleteCravingForIdOnce(cravingId: Long): Completable {
        return cravingDataStore.deleteCravingForIdOnce(cravingId)
    }

    override fun updateCravingOnce(cravingEntity: CravingEntity): Completable {
        return cravingDataStore.updateCravingOnce(cravingEntity)
    }

    /**
     * Hides a user-entered trigger instead of removing it; this class offers no method that
     * deletes a trigger.
     */
    override fun setUserTriggerInvisible(triggerEntity: TriggerEntity): Completable {
        return cravingDataStore.setUserTriggerInvisible(triggerEntity)
    }
}
