package app.craving.store

import a7.a_2
import a7.e_2
import a7.r_2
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

    override fun getIntakeOnce(intakeId: Long): r_2<IntakeEntity?> {
        return r_2.e {
            dao.getIntakeForIdOnce(intakeId)
                .p { intakeMapper.mapToEntity(it) }
        }
    }

    override fun getIntakeSchedulesOnceAndStream(date: LocalDate): e_2<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> {
        return e_2.j {
            dao.getAllIntakeSchedulesOnceAndStream()
                .I { schedules ->

                    schedules
                        .filter {
                            // Keeps schedules created on or before date, since shifting back one
                            // day makes isBefore inclusive. Example: created on the 10th with date
                            // the 10th gives the 9th, which is before the 10th, so it is kept.
                            // Created on the 11th, it is dropped.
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
    ): r_2<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return r_2.e {
            // The DAO is queried in milliseconds, computed from the sanitized eventDate rather
            // than the raw value.
            dao.getScheduledIntakeEventForIdOnce(
                intakeId,
                eventDate
                    .sanitize()
                    .toMillis()
            ).p { it.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    override fun getScheduledIntakeEventsForDayStream(date: LocalDate): e_2<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return e_2.j {
            // Every scheduled event is loaded, then narrowed to the given day by comparing only
            // the date part of eventDate. The time of day is ignored.
            dao.getAllScheduledIntakeEventsOnceAndStream()
                .I { events -> events.filter { it.eventDate.toLocalDate() == date } }
                .I { events -> events.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    /**
     * Unlike the per-day variant, no date filter is applied.
     */
    override fun getScheduledIntakeEventsOnceAndStream(): e_2<List<IntakeEventEntity.ScheduledIntakeEventEntity>> {
        return e_2.j {
            dao.getAllScheduledIntakeEventsOnceAndStream()
                .I { events -> events.map { scheduledIntakeEventMapper.mapToEntity(it) } }
        }
    }

    override fun insertIntakeEventOnce(intakeEventEntity: IntakeEventEntity.ScheduledIntakeEventEntity): a_2 {
        return a_2.i {
            dao.insertScheduledIntakeEventOnce(
                scheduledIntakeEventMapper.mapFromEntity(
                    intakeEventEntity
                )
            )
        }
    }
}
