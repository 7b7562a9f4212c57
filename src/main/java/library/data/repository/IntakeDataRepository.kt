/*
 * Serves intake events from two stores: unplanned events from an IntakeDataStore and scheduled
 * events from a ScheduleDataStore. The full-history read joins both streams into one list sorted
 * by date. Saving, single lookup and deleting of unplanned events use only the intake store, and
 * scheduled lookups use only the schedule store.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import library.data.entity.intake.IntakeEventEntity
import library.data.repository.base.IntakeRepository
import library.data.store.base.IntakeDataStore
import library.data.store.base.ScheduleDataStore
import org.threeten.bp.LocalDateTime

class IntakeDataRepository(
    private val intakeDataStore: IntakeDataStore,
    private val scheduleDataStore: ScheduleDataStore
) :
    IntakeRepository {


    override fun getAllRecordedSubstitutionIntakeEventsOnceAndStream(): Flowable<List<IntakeEventEntity>> {

        // Merge unplanned and scheduled intake events, newest first
        return Flowables.combineLatest(
            intakeDataStore.getIntakeEventsOnceAndStream(),
            scheduleDataStore.getScheduledIntakeEventsOnceAndStream()
        ) { intakes, schedule -> (intakes + schedule).sortedByDescending { it.intakeDate } }
    }

    override fun saveIntakeEventOnce(intakeEventEntity: IntakeEventEntity.UnplannedIntakeEventEntity): Completable {
        return intakeDataStore.saveIntakeEventOnce(intakeEventEntity)
    }

    override fun getIntakeEventForIdOnce(entryId: Long): Single<IntakeEventEntity.UnplannedIntakeEventEntity> {
        return intakeDataStore.getIntakeEventForIdOnce(entryId)
    }

    override fun deleteIntakeEventForIdOnce(entryId: Long): Completable {
        // Loads the entity by id first and then deletes that entity; if the lookup Single errors,
        // the Completable errors and no delete runs.
        return intakeDataStore.getIntakeEventForIdOnce(entryId).flatMapCompletable {
            intakeDataStore.deleteIntakeEventForIdOnce(intakeEventEntity = it)
        }
    }

    override fun getRecordedScheduledIntakeEventByIdOnce(intakeId: Long, scheduleTimeInMillis: LocalDateTime): Single<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        // The result is a List, so the schedule store can return several recorded events for one
        // intake id and time, or none.
        return scheduleDataStore.getScheduledIntakeEventOnce(intakeId, scheduleTimeInMillis)
    }
}
