package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEventEntity
import org.threeten.bp.LocalDateTime

/**
 * Storage access for recorded substitution intakes. A lookup by entry id returns only the
 * unplanned subtype. Scheduled intakes are found by intake id together with the scheduled time,
 * and that lookup can return several entries.
 */
interface IntakeRepository {

    /**
     * Delete an intake for the given [entryId]
     */
    fun deleteIntakeEventForIdOnce(entryId: Long): Completable
    /**
     * Get a stream of all recorded intakes of the substitution
     */
    fun getAllRecordedSubstitutionIntakeEventsOnceAndStream(): Flowable<List<IntakeEventEntity>>
    /**
     * Get a intake entity for the given [entryId]
     */
    fun getIntakeEventForIdOnce(entryId: Long): Single<IntakeEventEntity.UnplannedIntakeEventEntity>
    /**
     * Get a scheduled intake entity for the given [intakeId]
     */
    fun getRecordedScheduledIntakeEventByIdOnce(intakeId: Long, scheduleTimeInMillis: LocalDateTime): Single<List<IntakeEventEntity.ScheduledIntakeEventEntity>>
    /**
     * Save the given [intakeEventEntity] to the db
     */
    fun saveIntakeEventOnce(intakeEventEntity: IntakeEventEntity.UnplannedIntakeEventEntity): Completable
}
