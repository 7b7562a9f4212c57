package app.craving.data

import androidx.room.Dao
import app.data.entity.IntakeData
import app.data.entity.IntakeScheduleData
import app.data.entity.ScheduledIntakeEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Planned intakes with their schedules, and the events recorded for them. Implemented by
 * [IntakeScheduleDaoImpl].
 */
@Dao
abstract class IntakeDao {
    abstract fun getAllIntakeSchedulesOnceAndStream(): Flowable<List<IntakeScheduleData>>
    abstract fun getAllScheduledIntakeEventsOnceAndStream(): Flowable<List<ScheduledIntakeEvent>>
    abstract fun getIntakeForIdOnce(id: Long): Single<IntakeData>
    /** [date] is the scheduled time in epoch milliseconds. */
    abstract fun getScheduledIntakeEventForIdOnce(id: Long, date: Long): Single<List<ScheduledIntakeEvent>>
    abstract fun insertScheduledIntakeEventOnce(scheduledIntakeEvent: ScheduledIntakeEvent): Completable
}
