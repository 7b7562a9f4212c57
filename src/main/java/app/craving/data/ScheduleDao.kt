/*
 * Declares reactive access to substitution intakes, their schedules and substitution medications.
 * Intake inserts and updates give a Long through a Single. Schedule and substitution writes
 * complete through a Completable. Reads answer once through a Single or keep emitting through a
 * Flowable. Visibility is written from a SubstitutionVisibility, a name paired with a flag, rather
 * than from a whole SubstitutionData.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.IntakeData
import app.data.entity.IntakeScheduleData
import app.data.entity.ScheduleEntity2
import app.data.entity.SubstitutionData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Substitution intakes, their schedules and the substitution medications. Implemented by
 * [IntakeScheduleDao].
 */
@Dao
abstract class ScheduleDao {
    abstract fun deleteAllSchedules(): Completable
    abstract fun getActiveIntakeDataOnceAndStream(): Flowable<List<IntakeData>>
    abstract fun getIntakeDataForIdOnce(id: Long): Single<List<IntakeData>>
    /**
     * Takes both an intake id and a schedule id yet answers with a list, so a caller must handle
     * an empty list.
     */
    abstract fun getIntakeScheduleDataOnce(intakeId: Long, scheduleId: Long): Single<List<IntakeScheduleData>>
    abstract fun getIntakeSchedulesOnceAndStream(): Flowable<List<IntakeScheduleData>>
    /** The unit of the latest intake event of [product]. */
    abstract fun getLastUsed(product: String): Single<String>
    abstract fun getSchedulesOnceAndStream(): Flowable<List<ScheduleEntity2>>
    abstract fun insertIfNotExists(substitution: SubstitutionData): Completable
    abstract fun insertIntakeEntityOnce(intake: IntakeData): Single<Long>
    abstract fun insertScheduleDataOnce(schedules: List<ScheduleEntity2>): Completable
    abstract fun insertSubstitution(substitution: SubstitutionData): Completable
    abstract fun streamLastEntered(): Flowable<List<SubstitutionData>>
    abstract fun streamVisibleUserEntered(): Flowable<List<SubstitutionData>>
    abstract fun updateIntakeEntityOnce(intake: IntakeData): Single<Long>
    abstract fun updateSubstitutionVisibility(substitution: SubstitutionVisibility): Completable
}

data class SubstitutionVisibility(val substitution: String, val visible: Boolean)
