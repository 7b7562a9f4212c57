/*
 * Room data access for intakes and their schedules. Schedules point to intakes through intakeId.
 * Reads join or filter on intakes.isActive, so only schedules of active intakes are returned, and
 * the substitution queries further restrict by type.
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
import library.storage.db.model.ScheduleData

@Dao
abstract class IntakeDao {

    /**
     * REPLACE overwrites an intake with the same key and returns the row id; insertIntakeWithId is
     * annotated identically.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIntake(intake: IntakeData): r<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIntakeWithId(intake: IntakeData): r<Long>

    /**
     * Each schedule with an existing key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSchedules(schedules: List<ScheduleData>): Completable

    /**
     * The INNER JOIN yields an empty list when the schedule belongs to another intake or the
     * intake is missing.
     */
    @Query("SELECT * FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id " +
            "WHERE intakes.intake_id = :intakeId AND schedules.schedule_id = :scheduleId")
    abstract fun getScheduleForIntake(intakeId: Long, scheduleId: Long): r<List<IntakeScheduleData>>

    @Query("SELECT * FROM intakes WHERE intake_id = :intakeId")
    abstract fun getIntakesById(intakeId: Long): r<List<IntakeData>>

    /**
     * LIMIT 1 keeps at most one intake in the list even if several are active.
     */
    @Query("SELECT * FROM intakes WHERE isActive = 1 LIMIT 1")
    abstract fun getActiveIntakes(): e_2<List<IntakeData>>

    @Query("SELECT * FROM schedules INNER JOIN intakes ON schedules.intakeId = intakes.intake_id " +
            "WHERE intakes.isActive = 1 AND type = 'SUBSTITUTION'")
    abstract fun getSubstitutionSchedules(): e_2<List<IntakeScheduleData>>

    /**
     * LIMIT 1 in the subquery limits the result to schedules of a single active substitution
     * intake. With none, the subquery is NULL, intakeId = NULL matches nothing, and the list is
     * empty.
     */
    @Query("SELECT * FROM schedules WHERE intakeId = (SELECT intake_id FROM intakes " +
            "WHERE isActive = 1 AND type = 'SUBSTITUTION' LIMIT 1)")
    abstract fun getSubstitutionScheduleEntries(): e_2<List<ScheduleData>>

    /**
     * Removes the schedules of every intake, active or not.
     */
    @Query("DELETE FROM schedules")
    abstract fun deleteAllSchedules(): Completable
}
