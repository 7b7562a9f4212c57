package library.data.repository

import a7.a_2
import a7.e_2
import a7.r_2
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.repository.base.MoodRepository
import library.data.store.base.MoodDataStore

/**
 * Every method is a direct pass-through to moodDataStore, with no mapping or caching. Several
 * store methods use trigger wording for what this repository calls reasons.
 */
class MoodDataRepository(private val moodDataStore: MoodDataStore) : MoodRepository {


    override fun getMoodEventsOnceAndStream(): e_2<List<MoodEntity>> {
        return moodDataStore.getMoodsOnceAndStream()
    }

    override fun insertMoodOnce(moodEntity: MoodEntity): a_2 {
        return moodDataStore.insertMoodOnce(moodEntity)
    }

    /**
     * Default reasons come from the store's getDefaultMoodTriggerOnce, so the two names refer to
     * one call.
     */
    override fun getDefaultReasonsOnce(): r_2<List<MoodReasonCategory>> {
        return moodDataStore.getDefaultMoodTriggerOnce()
    }

    override fun getUserEnteredReasonsOnceAndStream(): e_2<List<MoodReasonEntity>> {
        return moodDataStore.getUserEnteredReasonOnceAndStream()
    }

    override fun getLastUsedReasonsOnceAndStream(): e_2<List<MoodReasonEntity>> {
        return moodDataStore.getLastUsedReasonOnceAndStream()
    }

    /**
     * A user reason is saved through the store's plain insertReasonOnce.
     */
    override fun addUserEnteredReason(reasonEntity: MoodReasonEntity): a_2 {
        return moodDataStore.insertReasonOnce(reasonEntity)
    }

    override fun getMoodForIdOnce(moodId: Long): r_2<MoodEntity> {
        return moodDataStore.getMoodForIdOnce(moodId)
    }

    override fun deleteMoodForIdOnce(moodId: Long): a_2 {
        return moodDataStore.deleteMoodForIdOnce(moodId)
    }

    override fun updateMoodOnce(moodEntity: MoodEntity): a_2 {
        return moodDataStore.updateMoodOnce(moodEntity)
    }

    /**
     * A user reason is hidden through its own store call, not removed through deleteMoodForIdOnce,
     * which takes a mood id.
     */
    override fun setUserReasonInvisible(reasonEntity: MoodReasonEntity): a_2 {
        return moodDataStore.setUserReasonInvisible(reasonEntity)
    }
}
