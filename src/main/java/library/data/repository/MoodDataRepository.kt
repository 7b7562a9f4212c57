/*
 * Puts the MoodRepository interface in front of a MoodDataStore, and each method passes its call
 * straight to the store. Some methods use different store names: default reasons come from
 * getDefaultMoodTriggerOnce, and reasons are added through insertReasonOnce. Reads named
 * once-and-stream return a Flowable, default and id lookups return a Single, and writes return a
 * Completable. The class keeps no state of its own, so when each stream emits depends on the
 * store.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.repository.base.MoodRepository
import library.data.store.base.MoodDataStore

class MoodDataRepository(private val moodDataStore: MoodDataStore) : MoodRepository {


    override fun getMoodEventsOnceAndStream(): Flowable<List<MoodEntity>> {
        return moodDataStore.getMoodsOnceAndStream()
    }

    override fun insertMoodOnce(moodEntity: MoodEntity): Completable {
        return moodDataStore.insertMoodOnce(moodEntity)
    }

    /**
     * Default reasons come grouped as MoodReasonCategory lists, while user-entered and last-used
     * reasons come as plain MoodReasonEntity lists.
     */
    override fun getDefaultReasonsOnce(): Single<List<MoodReasonCategory>> {
        return moodDataStore.getDefaultMoodTriggerOnce()
    }

    override fun getUserEnteredReasonsOnceAndStream(): Flowable<List<MoodReasonEntity>> {
        return moodDataStore.getUserEnteredReasonOnceAndStream()
    }

    override fun getLastUsedReasonsOnceAndStream(): Flowable<List<MoodReasonEntity>> {
        return moodDataStore.getLastUsedReasonOnceAndStream()
    }

    override fun addUserEnteredReason(reasonEntity: MoodReasonEntity): Completable {
        return moodDataStore.insertReasonOnce(reasonEntity)
    }

    override fun getMoodForIdOnce(moodId: Long): Single<MoodEntity> {
        return moodDataStore.getMoodForIdOnce(moodId)
    }

    /**
     * Deletes by id alone, with no lookup first.
     */
    override fun deleteMoodForIdOnce(moodId: Long): Completable {
        return moodDataStore.deleteMoodForIdOnce(moodId)
    }

    override fun updateMoodOnce(moodEntity: MoodEntity): Completable {
        return moodDataStore.updateMoodOnce(moodEntity)
    }

    /**
     * A user reason is hidden, not deleted; this class has no delete for reasons.
     */
    override fun setUserReasonInvisible(reasonEntity: MoodReasonEntity): Completable {
        return moodDataStore.setUserReasonInvisible(reasonEntity)
    }
}
