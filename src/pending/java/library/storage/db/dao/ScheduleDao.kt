/*
 * Room data access for schedules of active intakes and for scheduled intake events. Schedules are
 * read joined with their intake so that only active intakes' schedules appear. Scheduled events
 * are written with REPLACE and looked up by intake id and schedule date.
 */
package library.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.e_2
import io.reactivex.r
import library.storage.db.model.IntakeData
import library.storage.db.model.IntakeScheduleData
import library.storage.db.model.ScheduledIntakeEventData

@Dao
abstract class ScheduleDao {

    /**
     * The INNER JOIN drops schedules whose intake is inactive or missing.
     */
    @Query("SELECT * FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id " +
            "WHERE intakes.isActive = 1")
    abstract fun getActiveSchedules(): e_2<List<IntakeScheduleData>>

    /**
     * Ordered by scheduleDate descending, so the latest scheduled event is first.
     */
    @Query("SELECT * FROM scheduled_intake_events ORDER BY scheduleDate DESC")
    abstract fun getScheduledIntakeEvents(): e_2<List<ScheduledIntakeEventData>>

    @Query("SELECT * FROM intakes WHERE intakes.intake_id = :intakeId LIMIT 1")
    abstract fun getIntakeById(intakeId: Long): r<IntakeData>

    /**
     * REPLACE overwrites an event with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertScheduledEvent(scheduledEvent: ScheduledIntakeEventData): Completable

    /**
     * Returns a list holding at most one event, which is empty when nothing is stored for that
     * intake and date.
     */
    @Query("SELECT * FROM scheduled_intake_events WHERE scheduled_intake_events.intake_id = :intakeId " +
            "AND scheduled_intake_events.scheduleDate = :scheduleDate LIMIT 1")
    abstract fun getScheduledEvent(intakeId: Long, scheduleDate: Long): r<List<ScheduledIntakeEventData>>
}
