package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeScheduleEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import org.threeten.bp.LocalDate

/**
 * Storage access for substitution medications, their units, intakes and intake schedules. The two
 * insertIfNotExists overloads are chosen by argument type: one takes a medication, the other a
 * unit. Inserting or updating an intake yields a Long rather than only completing. Scheduled
 * intakes are read per day as a stream, while unplanned intakes are read all at once as a stream.
 */
interface SubstitutionRepository {

    /**
     * Looks up the unit last used with the named substitution and returns only the unit's name.
     */
    fun getLastUsedSubstitutionUnitForSubstanceName(substanceName: String): Single<String>
    /**
     * Gets a list of all last edited substitutions
     */
    fun streamLastEnteredSubstitution(): Flowable<List<SubstitutionMedicationEntity>>
    /**
     * Gets a stream of all visible substitutions that have been added by the user
     */
    fun streamUserEnteredSubstitutions(): Flowable<List<SubstitutionMedicationEntity>>
    /**
     * Gets a stream of all substitution units that have been added by the user
     */
    fun streamUserEnteredSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>>
    /**
     * Gets a stream of all default substitution units
     */
    fun streamDefaultSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>>
    /**
     * Gets a stream of the last entered substitutions units
     */
    fun streamLastEnteredSubstitutionUnits(): Flowable<List<SubstitutionUnitEntity>>
    /**
     * Adds a new [substitution] to the database
     */
    fun addSubstitution(substitution: SubstitutionMedicationEntity): Completable
    /**
     * Adds a new [substitution] to the database iff it doesn't exist yet
     */
    fun insertIfNotExists(substitution: SubstitutionMedicationEntity): Completable
    /**
     * Removes a substitution by the given [name]
     */
    fun removeSubstitution(name: String): Completable
    /**
     * Adds a new [substitutionUnitEntity] to the database
     */
    fun addSubstitutionUnit(substitutionUnitEntity: SubstitutionUnitEntity): Completable
    /**
     * Adds a new [substitutionUnitEntity] to the database if if doesnt exist yet
     */
    fun insertIfNotExists(substitutionUnitEntity: SubstitutionUnitEntity): Completable
    /**
     * Deletes a substitution unit by the given [name]
     */
    fun deleteSubstitutionUnitByName(name: String): Completable
    /**
     * Gets a substitution for the given [intakeId]
     */
    fun getSubstitutionForId(intakeId: Long): Single<IntakeEntity>
    /**
     * Inserts an intake event
     */
    fun insertIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long>
    /**
     * Updates an intake event
     */
    fun updateIntakeEntityOnce(intakeEntity: IntakeEntity): Single<Long>
    /**
     * Gets all active substitution intakes
     */
    fun getActiveIntakeDataOnceAndStream(): Flowable<List<IntakeEntity>>
    /**
     * Inserts schedule data fot th given [scheduleEntities]
     */
    fun insertScheduleDataOnce(scheduleEntities: List<ScheduleEntity>): Completable
    /**
     * Gets a stream of all schedules
     */
    fun getAllSchedulesOnceAndStream(): Flowable<List<ScheduleEntity>>
    /**
     * Gets the intake schedule for the given [intakeId] and [scheduleId]
     */
    fun getIntakeScheduleData(intakeId: Long, scheduleId: Long): Single<IntakeScheduleEntity.DirectIntakeScheduleEntity>
    /**
     * Deletes all currently scheduled intake occurences
     */
    fun deleteAllIntakeSchedules(): Completable
    /**
     * Gets a list of all scheduled intake entities for the day of the given [date]
     */
    fun getScheduledIntakeEntitiesForDayStream(date: LocalDate): Flowable<List<IntakeEventEntity.ScheduledIntakeEventEntity>>
    /**
     * Get a Flowable of all unplanned intakes
     */
    fun getUnplannedIntakeEntitiesStream(): Flowable<List<IntakeEventEntity.UnplannedIntakeEventEntity>>
}
