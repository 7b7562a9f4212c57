package library.storage

import a7.a_2
import a7.e_2
import a7.r_2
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

// a_2.i, e_2.j and r_2.e defer building the source until subscription; I and p map the emitted values.
class SubstitutionDataImpl(
    val dao: ScheduleDao,
    private val dataMapper: ScheduleMapper,
    private val intakeDataMapper: IntakeMapper,
    private val intakeScheduleDataMapper: IntakeScheduleMapper
) : SubstitutionDataStore {
    override fun deleteAllSchedules(): a_2 = a_2.i {
        dao.deleteAllSchedules()
    }

    override fun getActiveIntakeDataOnceAndStream(): e_2<List<IntakeEntity>> = e_2.j {
        dao.getActiveIntakeDataOnceAndStream().I {
            it.map { intakeDataMapper.mapToEntity(it) }
        }
    }

    override fun getAllSchedulesOnceAndStream(): e_2<List<ScheduleEntity>> = e_2.j {
        dao.getSchedulesOnceAndStream().I { schedules ->
            schedules.map {
                dataMapper.mapToEntity(it)
            }
        }
    }

    override fun getIntakeDataForOnce(intakeId: Long): r_2<IntakeEntity> = r_2.e {
        dao.getIntakeDataForIdOnce(intakeId).p {
            // Zero rows fail the result with a RuntimeException; when several rows match, only the
            // first is mapped.
            if (it.isNotEmpty()) intakeDataMapper.mapToEntity(it.first())
            else throw RuntimeException("No intake data with this ID found")
        }
    }

    override fun getIntakeScheduleData(intakeId: Long,scheduleId: Long): r_2<IntakeScheduleEntity.DirectIntakeScheduleEntity> = r_2.e {
        dao.getIntakeScheduleDataOnce(intakeId,scheduleId).p {
            // Same rule as getIntakeDataForOnce: empty fails, otherwise only the first matching
            // row is used.
            if (it.isNotEmpty()) intakeScheduleDataMapper.mapToEntity(it.first())
            else throw RuntimeException("No intake data with this ID found")
        }
    }

    override fun getIntakeScheduleOnceAndStream(): e_2<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> = e_2.j {
        dao.getIntakeSchedulesOnceAndStream().I {
            it.map { intakeScheduleDataMapper.mapToEntity(it) }
        }
    }

    override fun insertIfNotExits(substitution: SubstitutionMedicationEntity): a_2 = a_2.i {
        dao.insertIfNotExists(SubstitutionData(substitution.agent, substitution.userEntered))
    }

    override fun insertIntakeEntityOnce(
        intakeEntity: IntakeEntity
    ): r_2<Long> =
        r_2.e { dao.insertIntakeEntityOnce(intakeDataMapper.mapFromEntity(intakeEntity)) }

    /**
     * The mapping runs inside the deferred block, so it repeats on each subscription; an empty
     * list is still handed to the dao.
     */
    override fun insertScheduleDataOnce(scheduleEntities: List<ScheduleEntity>): a_2 =
        a_2.i { scheduleEntities.map { dataMapper.mapFromEntity(it) }.let { dao.insertScheduleDataOnce(it) } }

    override fun insertSubstitution(substitution: SubstitutionMedicationEntity): a_2 = a_2.i {
        // Passes true as the third SubstitutionData argument, while insertIfNotExits leaves that
        // argument to its default.
        dao.insertSubstitution(SubstitutionData(substitution.agent, substitution.userEntered,true))
    }

    override fun removeSubstitution(name: String): a_2 = a_2.i {
        // Hides the substitution by setting its visibility to false instead of deleting it,
        // matched by name.
        dao.updateSubstitutionVisibility(SubstitutionVisibility(name, false))
    }

    /**
     * Unlike the other streams, this one is not wrapped in e_2.j, so the dao stream is obtained as
     * soon as this method is called rather than on subscription.
     */
    override fun streamLastEntered(): e_2<List<SubstitutionMedicationEntity>> = dao.streamLastEntered().listMap {
        SubstitutionMedicationEntity(it.substitution, it.userEntered)
    }

    override fun streamVisibleUserEntered(): e_2<List<SubstitutionMedicationEntity>> = e_2.j {
        dao.streamVisibleUserEntered().listMap {
            SubstitutionMedicationEntity(it.substitution, it.userEntered)
        }
    }

    override fun updateIntakeEntityOnce(
        intakeEntity: IntakeEntity
    ): r_2<Long> =
        r_2.e { dao.updateIntakeEntityOnce(intakeDataMapper.mapFromEntity(intakeEntity)) }
}
