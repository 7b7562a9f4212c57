package app.craving.data

import androidx.room.Dao
import app.data.entity.IntakeEventData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Unplanned intake events. Implemented by [CravingTriggerDaoImpl].
 */
@Dao
abstract class CravingTriggerDao {
    abstract fun deleteIntakeEventForIdOnce(intakeEvent: IntakeEventData): Completable
    abstract fun getIntakeEventForIdOnce(intakeEventId: Long): Single<IntakeEventData>
    /** Newest event first. */
    abstract fun getIntakeEventsOnceAndStream(): Flowable<List<IntakeEventData>>
    /** An event with a known id replaces the stored one. */
    abstract fun saveIntakeEventOnce(intakeEvent: IntakeEventData): Completable
}
