package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity

/**
 * Storage access for mood entries and their reasons. Reasons come as default categories, user
 * entered items and recently used items. This interface has no delete for reasons: a user reason
 * can only be made invisible.
 */
interface MoodRepository {

    /**
     * Delete a mood entry for the given [moodId]
     */
    fun deleteMoodForIdOnce(moodId: Long): Completable
    /**
     * Get a list of mood event objects that are stored in the table
     */
    fun getMoodEventsOnceAndStream(): Flowable<List<MoodEntity>>
    /**
     * Lists all mood reason categories that are stored in the database
     */
    fun getDefaultReasonsOnce(): Single<List<MoodReasonCategory>>
    /**
     * Lists all reasons that are entered by the user
     */
    fun getUserEnteredReasonsOnceAndStream(): Flowable<List<MoodReasonEntity>>
    /**
     * Gets a list of the reasons that were most recently used
     */
    fun getLastUsedReasonsOnceAndStream(): Flowable<List<MoodReasonEntity>>
    /**
     * Gets the mood entity for the given [moodId]
     */
    fun getMoodForIdOnce(moodId: Long): Single<MoodEntity>
    /**
     * Save the mood given to the database
     */
    fun insertMoodOnce(moodEntity: MoodEntity): Completable
    /**
     * Updates the mood that is given to the database
     */
    fun updateMoodOnce(moodEntity: MoodEntity): Completable
    /**
     * Adds a reason entered by the user to the table
     */
    fun addUserEnteredReason(reasonEntity: MoodReasonEntity): Completable
    /**
     * Sets the given user entered reason invisible
     */
    fun setUserReasonInvisible(reasonEntity: MoodReasonEntity): Completable
}
