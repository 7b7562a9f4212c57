package library.data.repository

import a7.a_2
import a7.e_2
import a7.r_2
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import library.data.repository.base.CravingRepository
import library.data.store.base.CravingDataStore
import org.threeten.bp.LocalDate

/**
 * Every method forwards to the one store with arguments and results unchanged. The repository adds
 * no mapping, caching or checks, so nulls, duplicates and unknown ids are left to the store.
 */
class CravingDataRepository(private val cravingDataStore: CravingDataStore) :
    CravingRepository {

    override fun getCravingEventsOnceAndStream(): e_2<List<CravingEntity>> {
        return cravingDataStore.getCravingsOnceAndStream()
    }

    override fun streamNonCravingDaysAsEntries(): e_2<List<CravingEntity>> {
        return cravingDataStore.streamNonCravingDaysAsEntries()
    }

    /**
     * The repository's "create non-craving day" is the store's markDayAsNonCraving, with the date
     * passed as is.
     */
    override fun createNonCravingDay(date: LocalDate): a_2 {
        return cravingDataStore.markDayAsNonCraving(date)
    }

    override fun insertCravingOnce(cravingEntity: CravingEntity): a_2 {
        return cravingDataStore.insertCravingOnce(cravingEntity)
    }

    override fun getDefaultCravingTriggerOnce(): r_2<List<CravingTriggerCategory>> {
        return cravingDataStore.getDefaultCravingTriggerOnce()
    }

    override fun getUserEnteredTriggerOnceAndStream(): e_2<List<TriggerEntity>> {
        return cravingDataStore.getUserEnteredTriggerOnceAndStream()
    }

    override fun getLastUsedTriggerOnceAndStream(): e_2<List<TriggerEntity>> {
        return cravingDataStore.getLastUsedTriggerOnceAndStream()
    }

    /**
     * A user-entered trigger is saved through the store's general insertTriggerOnce call.
     */
    override fun addUserEnteredTrigger(triggerEntity: TriggerEntity): a_2 {
        return cravingDataStore.insertTriggerOnce(triggerEntity)
    }
    /**
     * This returns an e_2, like the once-and-stream methods, rather than an r_2 like the id
     * lookups.
     */
    override fun isDayMarkedAsNonCraving(date: LocalDate): e_2<Boolean> {
        return cravingDataStore.isDayMarkedAsNonCraving(date)
    }

    override fun getCravingForIdOnce(cravingId: Long): r_2<CravingEntity> {
        return cravingDataStore.getCravingForIdOnce(cravingId)
    }

    override fun deleteCravingForIdOnce(cravingId: Long): a_2 {
        return cravingDataStore.deleteCravingForIdOnce(cravingId)
    }

    override fun updateCravingOnce(cravingEntity: CravingEntity): a_2 {
        return cravingDataStore.updateCravingOnce(cravingEntity)
    }

    override fun setUserTriggerInvisible(triggerEntity: TriggerEntity): a_2 {
        return cravingDataStore.setUserTriggerInvisible(triggerEntity)
    }
}
