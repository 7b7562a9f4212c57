package library.data.repository

import io.reactivex.Single
import library.data.entity.intake.IntakeScheduleEntity
import library.data.repository.base.ReminderRepository
import library.data.store.base.SubstitutionDataStore

class ReminderDataRepository(private val substitutionDataStore: SubstitutionDataStore) :
    ReminderRepository {

    /**
     * The once-only result comes from the store's once-and-stream schedules, with emptyList()
     * passed to first.
     */
    override fun getIntakeSchedulesOnce(): Single<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>> {
        return substitutionDataStore.getIntakeScheduleOnceAndStream().first(emptyList())
    }
}
