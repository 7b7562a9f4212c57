/*
 * Declares storage for unplanned intake events. Each method takes or returns
 * IntakeEventEntity.UnplannedIntakeEventEntity: a Flowable of all events, a Single lookup by id,
 * and Completable save and delete.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEventEntity

interface IntakeDataStore {
    fun getIntakeEventsOnceAndStream(): Flowable<List<IntakeEventEntity.UnplannedIntakeEventEntity>>
    fun getIntakeEventForIdOnce(entryId: Long): Single<IntakeEventEntity.UnplannedIntakeEventEntity>
    /**
     * Deletion takes the whole entity rather than a Long id.
     */
    fun deleteIntakeEventForIdOnce(intakeEventEntity: IntakeEventEntity.UnplannedIntakeEventEntity): Completable
    fun saveIntakeEventOnce(intakeEventEntity: IntakeEventEntity.UnplannedIntakeEventEntity): Completable
}
