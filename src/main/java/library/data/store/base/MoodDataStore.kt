/*
 * Declares storage for MoodEntity records: a Flowable of all moods, a Single lookup by id, and
 * Completable insert, update and delete by id. It also declares calls for MoodReasonEntity values,
 * with streams of user-entered and last-used reasons, an insert, and hiding a user reason.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity

interface MoodDataStore {
    fun getMoodsOnceAndStream(): Flowable<List<MoodEntity>>
    fun getMoodForIdOnce(moodId: Long): Single<MoodEntity>
    fun deleteMoodForIdOnce(moodId: Long): Completable
    fun insertMoodOnce(moodEntity: MoodEntity): Completable
    fun updateMoodOnce(moodEntity: MoodEntity): Completable

    // Reasons
    fun getUserEnteredReasonOnceAndStream(): Flowable<List<MoodReasonEntity>>
    fun getLastUsedReasonOnceAndStream(): Flowable<List<MoodReasonEntity>>
    fun insertReasonOnce(reasonEntity: MoodReasonEntity): Completable
    /**
     * Defaults come grouped as MoodReasonCategory values, while the other reason reads return flat
     * MoodReasonEntity lists.
     */
    fun getDefaultMoodTriggerOnce(): Single<List<MoodReasonCategory>>
    fun setUserReasonInvisible(reasonEntity: MoodReasonEntity): Completable
}
