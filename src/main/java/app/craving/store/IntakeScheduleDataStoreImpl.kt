/*
 * Adapts IntakeDao queries to the ScheduleDataStore contract by turning each DAO row into a
 * library entity through the injected mappers. Every method wraps its DAO call in an RxJava defer,
 * so the query and the mapping run on each subscription rather than when the method is called. The
 * stream methods re-run their filtering and mapping on every list the DAO emits, while the Once
 * methods give a single result. Reads map rows to entities, and the one write maps the other way
 * through mapFromEntity.
 */
package app.craving.store

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import app.craving.data.IntakeDao
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeScheduleEntity
import library.data.store.base.ScheduleDataStore
import library.data.util.sanitize
import library.data.util.toMillis
import mapper.IntakeMapper
import mapper.IntakeScheduleMapper
import mapper.ScheduleMapper
import mapper.ScheduledIntakeEventMapper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Implementation of [ScheduleDataStore] backed by [IntakeDao].
 */
class IntakeScheduleDataStoreImpl(
    val dao: IntakeDao,
    private val scheduleMapper: ScheduleMapper,
    private val intakeMapper: IntakeMapper,
    private val intakeScheduleMapper: IntakeScheduleMapper,
    private val scheduledIntakeEventMapper: ScheduledIntakeEventMapper
) : ScheduleDataStore {

    override fun getIntakeOnce(intakeId: Long): Single<IntakeEntity> {
        return Single.defer {
            dao.getIntakeForIdOnce(intakeId)
                .map { intakeMapper.mapToEntity(it) }
        }
    }

    override fun getIntakeSchedulesOnceAndStream(date: LocalDate): Flowable<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> {
        return Flowable.defer {
            dao.getAllIntakeSchedulesOnceAndStream()
                .map { schedules ->

                    schedules
                        .filter {
                            // Keeps a schedule only when its creation day minus one is strictly
                            // before date, which means it was created on or before that date: a
                            // schedule created on day D is kept for date D but dropped for date
                            // D-1.
                            it.schedule
                                .creationDateTime
                                .toLocalDate()
                                .minusDays(1)
                                .isBefore(date) }
                        .map { s -> intakeScheduleMapper.mapToEntity(s) }
                }
        }
    }

    override fun getScheduledIntakeEventOnce(
        intakeId: Long,
        eventDate: LocalDateTime
    ): Single<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return Single.defer {
            // The event time goes through sanitize and is turned into milliseconds before the
            // lookup, so the DAO receives a number rather than a LocalDateTime.
            dao.getScheduledIntakeEventForIdOnce(
                intakeId,
                eventDate
                    .sanitize()
                    .toMillis()
            ).map { it.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    override fun getScheduledIntakeEventsForDayStream(date: LocalDate): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return Flowable.defer {
            // The day filter runs in memory on the full event list each time the DAO emits, and it
            // compares only the calendar day, so events at any time of date match.
            dao.getAllScheduledIntakeEventsOnceAndStream()
                .map { events -> events.filter { it.eventDate.toLocalDate() == date } }
                .map { events -> events.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    override fun getScheduledIntakeEventsOnceAndStream(): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return Flowable.defer {
            dao.getAllScheduledIntakeEventsOnceAndStream()
                .map { events -> events.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    override fun insertIntakeEventOnce(intakeEventEntity: IntakeEventEntity.ScheduledIntakeEventEntity): Completable {
        return Completable.defer {
            // Mapping happens inside defer, so a failure in mapFromEntity arrives as an error of
            // the Completable instead of being thrown by this method.
            dao.insertScheduledIntakeEventOnce(
                scheduledIntakeEventMapper.mapFromEntity(
                    intakeEventEntity
                )
            )
        }
    }
}
