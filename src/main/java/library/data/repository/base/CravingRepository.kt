package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import org.threeten.bp.LocalDate

/**
 * Storage access for craving entries, their triggers and days marked as having no craving.
 * Triggers come as default categories, user entered items and recently used items. This interface
 * has no delete for triggers: a user trigger can only be made invisible.
 */
interface CravingRepository {

    /**
     * Delete a craving entry for the given [cravingId]
     */
    fun deleteCravingForIdOnce(cravingId: Long): Completable
    /**
     * Get a list of craving event objects that are stored in the table
     */
    fun getCravingEventsOnceAndStream(): Flowable<List<CravingEntity>>
    /**
     * Lists all craving trigger categories that are stored in the database
     */
    fun getDefaultCravingTriggerOnce(): Single<List<CravingTriggerCategory>>
    /**
     * Lists all trigger items that are entered by the user
     */
    fun getUserEnteredTriggerOnceAndStream(): Flowable<List<TriggerEntity>>
    /**
     * Gets a list of the triggers that were most recently used
     */
    fun getLastUsedTriggerOnceAndStream(): Flowable<List<TriggerEntity>>

    /**
     * Gets the craving entity for the given [cravingId]
     */
    fun getCravingForIdOnce(cravingId: Long): Single<CravingEntity>
    /**
     * Save the craving given to the database
     */
    fun insertCravingOnce(cravingEntity: CravingEntity): Completable
    /**
     * Updates the craving that is given to the database
     */
    fun updateCravingOnce(cravingEntity: CravingEntity): Completable
    /**
     * Adds a trigger entered by the user to the table
     */
    fun addUserEnteredTrigger(triggerEntity: TriggerEntity): Completable
    /**
     * Sets the given user entered trigger invisible
     */
    fun setUserTriggerInvisible(triggerEntity: TriggerEntity): Completable

    /**
     * Is returning a list of all days that are marked as non craving days
     */
    fun streamNonCravingDaysAsEntries(): Flowable<List<CravingEntity>>

    /**
     * Saves the fact that the user didn't have a craving on the given [date]
     */
    fun createNonCravingDay(date: LocalDate): Completable

    /**
     * This returns a Flowable rather than a Single, so callers should expect further values for
     * the same date.
     */
    fun isDayMarkedAsNonCraving(date: LocalDate): Flowable<Boolean>
}
