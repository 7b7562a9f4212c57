/*
 * Implements the substitution data store on top of a schedule DAO, using three mappers to convert
 * between DAO records and domain entities. Reads return Rx streams or singles whose rows are
 * mapped one by one into entities. Writes map entities back into records before handing them to
 * the DAO. Every method except streamLastEntered wraps its DAO call in defer, so the DAO is only
 * called on subscription and each subscriber triggers a fresh call.
 */
package library.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import app.craving.data.ScheduleDao
import app.craving.data.SubstitutionVisibility
import app.data.entity.SubstitutionData
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeScheduleEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.listMap
import mapper.IntakeMapper
import mapper.IntakeScheduleMapper
import mapper.ScheduleMapper

class SubstitutionDataImpl(
    val dao: ScheduleDao,
    private val dataMapper: ScheduleMapper,
    private val intakeDataMapper: IntakeMapper,
    private val intakeScheduleDataMapper: IntakeScheduleMapper
) : SubstitutionDataStore {
    override fun deleteAllSchedules(): Completable = Completable.defer {
        dao.deleteAllSchedules()
    }

    /**
     * Each list the DAO emits is mapped element by element, so every database emission produces a
     * new list of entities.
     */
    override fun getActiveIntakeDataOnceAndStream(): Flowable<List<IntakeEntity>> = Flowable.defer {
        dao.getActiveIntakeDataOnceAndStream().map {
            it.map { intakeDataMapper.mapToEntity(it) }
        }
    }

    override fun getAllSchedulesOnceAndStream(): Flowable<List<ScheduleEntity>> = Flowable.defer {
        dao.getSchedulesOnceAndStream().map { schedules ->
            schedules.map {
                dataMapper.mapToEntity(it)
            }
        }
    }

    /**
     * Only the first matching row is used. An empty result fails the Single, because the
     * RuntimeException thrown inside map becomes an error signal.
     */
    override fun getIntakeDataForOnce(intakeId: Long): Single<IntakeEntity> = Single.defer {
        dao.getIntakeDataForIdOnce(intakeId).map {
            if (it.isNotEmpty()) intakeDataMapper.mapToEntity(it.first())
            else throw RuntimeException("No intake data with this ID found")
        }
    }

    /**
     * Looks up by both intake id and schedule id, with the same first-row-or-error rule as
     * getIntakeDataForOnce.
     */
    override fun getIntakeScheduleData(intakeId: Long,scheduleId: Long): Single<IntakeScheduleEntity.DirectIntakeScheduleEntity> = Single.defer {
        dao.getIntakeScheduleDataOnce(intakeId,scheduleId).map {
            if (it.isNotEmpty()) intakeScheduleDataMapper.mapToEntity(it.first())
            else throw RuntimeException("No intake data with this ID found")
        }
    }

    override fun getIntakeScheduleOnceAndStream(): Flowable<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> = Flowable.defer {
        dao.getIntakeSchedulesOnceAndStream().map {
            it.map { intakeScheduleDataMapper.mapToEntity(it) }
        }
    }

    /**
     * Uses the two-argument SubstitutionData constructor, whereas insertSubstitution passes true
     * as a third argument.
     */
    override fun insertIfNotExits(substitution: SubstitutionMedicationEntity): Completable = Completable.defer {
        dao.insertIfNotExists(SubstitutionData(substitution.agent, substitution.userEntered))
    }

    override fun insertIntakeEntityOnce(
        intakeEntity: IntakeEntity
    ): Single<Long> =
        Single.defer { dao.insertIntakeEntityOnce(intakeDataMapper.mapFromEntity(intakeEntity)) }

    /**
     * The whole list is mapped before the DAO call, so the DAO receives the batch in a single
     * call.
     */
    override fun insertScheduleDataOnce(scheduleEntities: List<ScheduleEntity>): Completable =
        Completable.defer { scheduleEntities.map { dataMapper.mapFromEntity(it) }.let { dao.insertScheduleDataOnce(it) } }

    override fun insertSubstitution(substitution: SubstitutionMedicationEntity): Completable = Completable.defer {
        dao.insertSubstitution(SubstitutionData(substitution.agent, substitution.userEntered,true))
    }

    /**
     * Nothing is deleted here: a SubstitutionVisibility built from the name and false is passed to
     * the visibility update.
     */
    override fun removeSubstitution(name: String): Completable = Completable.defer {
        dao.updateSubstitutionVisibility(SubstitutionVisibility(name, false))
    }

    /**
     * Unlike the other streams, this one is not wrapped in Flowable.defer, so the dao stream is obtained as
     * soon as this method is called rather than on subscription.
     */
    override fun streamLastEntered(): Flowable<List<SubstitutionMedicationEntity>> = dao.streamLastEntered().listMap {
        // listMap converts each element, keeping only the substitution and userEntered fields of
        // each row.
        SubstitutionMedicationEntity(it.substitution, it.userEntered)
    }

    override fun streamVisibleUserEntered(): Flowable<List<SubstitutionMedicationEntity>> = Flowable.defer {
        dao.streamVisibleUserEntered().listMap {
            SubstitutionMedicationEntity(it.substitution, it.userEntered)
        }
    }

    /**
     * The Long result comes straight from the DAO update after the entity is mapped back into a
     * record.
     */
    override fun updateIntakeEntityOnce(
        intakeEntity: IntakeEntity
    ): Single<Long> =
        Single.defer { dao.updateIntakeEntityOnce(intakeDataMapper.mapFromEntity(intakeEntity)) }
}
