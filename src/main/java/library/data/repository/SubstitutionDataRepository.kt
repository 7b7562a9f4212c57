package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeScheduleEntity.DirectIntakeScheduleEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.repository.base.SubstitutionRepository
import library.data.store.base.IntakeDataStore
import library.data.store.base.ScheduleDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.store.base.SubstitutionUnitDataStore
import library.data.usecase.IntakeEventAction
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Joins four stores: substitution data for medications, intakes and schedules, intake data for
 * unplanned events, schedule data for a day's scheduled events, unit data for substitution units.
 */
class SubstitutionDataRepository(
    private val substitutionDataStore: SubstitutionDataStore,
    private val intakeDataStore: IntakeDataStore,
    private val scheduleDataStore: ScheduleDataStore,
    private val substitutionUnitDataStore: SubstitutionUnitDataStore
) : SubstitutionRepository {

    override fun getLastUsedSubstitutionUnitForSubstanceName(substanceName: String): Single<String> =
            substitutionUnitDataStore.getLastUsedSubstitutionUnitForSubstanceName(substanceName)

    override fun streamLastEnteredSubstitution(): Flowable<List<SubstitutionMedicationEntity>> =
            substitutionDataStore.streamLastEntered()

    override fun streamUserEnteredSubstitutions(): Flowable<List<SubstitutionMedicationEntity>> =
            substitutionDataStore.streamVisibleUserEntered()

    override fun streamUserEnteredSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>> =
            substitutionUnitDataStore.streamVisibleUserEntered()

    override fun streamDefaultSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>> =
            substitutionUnitDataStore.streamDefault()

    override fun streamLastEnteredSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>> =
            substitutionUnitDataStore.streamLastEntered()

    override fun addSubstitution(substitution: SubstitutionMedicationEntity): Completable =
            substitutionDataStore.insertSubstitution(substitution)

    override fun insertIfNotExists(substitution: SubstitutionMedicationEntity): Completable =
            substitutionDataStore.insertIfNotExits(substitution)

    override fun removeSubstitution(name: String): Completable =
            substitutionDataStore.removeSubstitution(name)

    override fun addSubstitutionUnit(substitutionUnitEntity: SubstitutionUnitEntity): Completable =
            substitutionUnitDataStore.insertOrUpdate(substitutionUnitEntity)

    override fun insertIfNotExists(substitutionUnitEntity: SubstitutionUnitEntity): Completable =
            substitutionUnitDataStore.insertIfNotExists(substitutionUnitEntity)

    override fun deleteSubstitutionUnitByName(name: String): Completable =
            substitutionUnitDataStore.deleteByName(name)

    override fun insertIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long> =
            substitutionDataStore.insertIntakeEntityOnce(intakeEntity)

    override fun updateIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long> =
            substitutionDataStore.updateIntakeEntityOnce(intakeEntity)

    override fun getActiveIntakeDataOnceAndStream(): Flowable<List<IntakeEntity>> =
            substitutionDataStore.getActiveIntakeDataOnceAndStream()

    override fun getAllSchedulesOnceAndStream(): Flowable<List<ScheduleEntity>> =
            substitutionDataStore.getAllSchedulesOnceAndStream()

    override fun getSubstitutionForId(intakeId: Long): Single<IntakeEntity> =
            substitutionDataStore.getIntakeDataForOnce(intakeId)

    override fun insertScheduleDataOnce(scheduleEntities: List<ScheduleEntity>): Completable =
            substitutionDataStore.insertScheduleDataOnce(scheduleEntities)

    override fun deleteAllIntakeSchedules(): Completable =
            substitutionDataStore.deleteAllSchedules()

    override fun getUnplannedIntakeEntitiesStream(): Flowable<List<IntakeEventEntity.UnplannedIntakeEventEntity>> =
            intakeDataStore.getIntakeEventsOnceAndStream()

    /**
     * combineLatest emits nothing until both sources have emitted once. After that it emits again
     * whenever either source changes. Saved events come first in the list, followed by one entry
     * per schedule.
     */
    override fun getScheduledIntakeEntitiesForDayStream(date: LocalDate): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>> =
            Flowables.combineLatest(
                    scheduleDataStore.getIntakeSchedulesOnceAndStream(date),
                    scheduleDataStore.getScheduledIntakeEventsForDayStream(date)
                    // Turning IntakeScheduleEntity into unsaved IntakeEventEntity (ScheduledIntakeEventEntity)
            ) { schedules, events ->
                (events + schedules.map {
                    // The status is fixed against the clock at the moment of emission, so it does
                    // not change as time passes until a source emits again. For example, a
                    // schedule at 08:30 checked at 09:00 on the same date is OVERDUE. A time
                    // exactly equal to now is also OVERDUE.
                    if (date.atTime(it.schedule.hour, it.schedule.minute).isAfter(LocalDateTime.now())) {
                        // Both the intake date and the original date are set to the scheduled
                        // slot.
                        IntakeEventEntity.ScheduledIntakeEventEntity(
                                it.intake,
                                date.atTime(it.schedule.hour, it.schedule.minute),
                                it.schedule.amount,
                                date.atTime(it.schedule.hour, it.schedule.minute),
                                IntakeEventAction.UPCOMING
                        )
                    } else {
                        IntakeEventEntity.ScheduledIntakeEventEntity(
                                it.intake,
                                date.atTime(it.schedule.hour, it.schedule.minute),
                                it.schedule.amount,
                                date.atTime(it.schedule.hour, it.schedule.minute),
                                IntakeEventAction.OVERDUE
                        )
                    }
                }).toList()
            }

    override fun getIntakeScheduleData(intakeId: Long, scheduleId: Long): Single<DirectIntakeScheduleEntity> =
        substitutionDataStore.getIntakeScheduleData(intakeId, scheduleId)
}
