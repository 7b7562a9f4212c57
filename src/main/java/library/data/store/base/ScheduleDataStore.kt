/*
 * Declares schedule reads and one write. It covers a Single lookup of an IntakeEntity and a
 * Flowable of DirectIntakeScheduleEntity lists for a LocalDate. It also covers Flowables of
 * ScheduledIntakeEventEntity, all at once or per day, and an insert of one scheduled event.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeScheduleEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface ScheduleDataStore {
    fun getIntakeOnce(intakeId: Long): Single<IntakeEntity>
    fun getIntakeSchedulesOnceAndStream(date: LocalDate): Flowable<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>>
    fun getScheduledIntakeEventsOnceAndStream(): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>>
    fun getScheduledIntakeEventsForDayStream(date: LocalDate): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>>
    /**
     * Takes a LocalDateTime rather than a LocalDate, and emits a list, so zero or several events
     * can match one intake and moment.
     */
    fun getScheduledIntakeEventOnce(intakeId: Long,
                                    eventDate: LocalDateTime): Single<List<IntakeEventEntity.ScheduledIntakeEventEntity>>

    /**
     * The only write here is a Completable insert.
     */
    fun insertIntakeEventOnce(intakeEventEntity: IntakeEventEntity.ScheduledIntakeEventEntity): Completable
}
