/*
 * Declares two groups of calls. One stores SubstitutionMedicationEntity values, with streams of
 * visible user-entered and last-entered entries, a remove by name, an insert, and an insert that
 * skips existing entries. The other stores intakes and their schedules. IntakeEntity insert and
 * update each return a Single of Long. ScheduleEntity lists are written in bulk and deleted all at
 * once. Active intakes, all schedules and DirectIntakeScheduleEntity values are read as Flowables.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeScheduleEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity

interface SubstitutionDataStore {
    // User Entered
    fun streamVisibleUserEntered(): Flowable<List<SubstitutionMedicationEntity>>
    fun streamLastEntered(): Flowable<List<SubstitutionMedicationEntity>>
    fun removeSubstitution(name: String): Completable
    fun insertSubstitution(substitution: SubstitutionMedicationEntity): Completable

    fun insertIfNotExits(substitution: SubstitutionMedicationEntity): Completable
    // Intakes
    fun insertIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long>
    fun updateIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long>
    /**
     * Schedules are written as a list in one Completable, unlike the single-entity intake writes.
     */
    fun insertScheduleDataOnce(scheduleEntities: List<ScheduleEntity>): Completable
    fun getAllSchedulesOnceAndStream(): Flowable<List<ScheduleEntity>>
    fun getActiveIntakeDataOnceAndStream(): Flowable<List<IntakeEntity>>
    fun getIntakeScheduleOnceAndStream(): Flowable<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>>
    fun getIntakeDataForOnce(intakeId: Long): Single<IntakeEntity>
    /**
     * Deletion takes no id, unlike the other writes.
     */
    fun deleteAllSchedules(): Completable
    /**
     * This lookup needs both an intake id and a schedule id, and it returns a Single rather than a
     * Flowable.
     */
    fun getIntakeScheduleData(intakeId: Long, scheduleId: Long): Single<IntakeScheduleEntity.DirectIntakeScheduleEntity>
}
