/*
 * Declares the reactive operations on moods and their reasons. Writes either complete through a
 * Completable or give one Long through a Single. Reads give one list through a Single or keep
 * emitting lists through a Flowable. Every mood lookup takes a Long mood id.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.CravingTriggerEntity
import app.data.entity.MoodData
import app.data.entity.MoodRelation
import app.data.entity.SelectedMoodReasonEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Moods and their reasons, which share the craving_trigger table. Implemented by [MoodDaoImpl].
 */
@Dao
abstract class MoodDao {
    abstract fun deleteMoodForIdOnce(moodId: Long): Completable
    abstract fun deleteMoodReasonOnce(reasons: List<SelectedMoodReasonEntity>): Completable
    abstract fun getLastUsedReasons(): Flowable<List<CravingTriggerEntity>>
    /**
     * Looks up a single id but answers with a list, so a caller must handle both an empty list and
     * more than one MoodRelation.
     */
    abstract fun getMoodForIdOnce(moodId: Long): Single<List<MoodRelation>>
    abstract fun getMoodReasonForMoodOnce(moodId: Long): Single<List<SelectedMoodReasonEntity>>
    abstract fun getMoodsOnceAndStream(): Flowable<List<MoodRelation>>
    abstract fun getUserEnteredReasonOnceAndStream(): Flowable<List<CravingTriggerEntity>>
    abstract fun insertMoodOnce(moodData: MoodData): Single<Long>
    abstract fun insertMoodReasonOnce(trigger: CravingTriggerEntity): Single<Long>
    abstract fun insertNewMoodReasonOnce(trigger: CravingTriggerEntity): Single<Long>
    abstract fun insertSelectedReasonOnce(reason: SelectedMoodReasonEntity): Completable
    abstract fun updateMoodOnce(moodData: MoodData): Completable
}
