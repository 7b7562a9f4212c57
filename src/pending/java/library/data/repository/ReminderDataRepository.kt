package library.data.repository

import a7.r_2
import library.data.entity.intake.IntakeScheduleEntity
import library.data.repository.base.ReminderRepository
import library.data.store.base.SubstitutionDataStore

class ReminderDataRepository(private val substitutionDataStore: SubstitutionDataStore) :
    ReminderRepository {

    /**
     * The once-only result comes from the store's once-and-stream schedules, with emptyList()
     * passed to t.
     */
    override fun getIntakeSchedulesOnce(): r_2<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> {
        return substitutionDataStore.getIntakeScheduleOnceAndStream().t(emptyList())
    }
}
