package app.craving.data

import androidx.room.Dao
import androidx.room.Transaction
import app.data.entity.ConsumptionData
import app.data.entity.ConsumptionWithReasonsData
import app.data.entity.CravingTriggerEntity
import app.data.entity.NonEntryData
import app.data.entity.SelectedConsumptionReasonData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.LocalDate

/**
 * Consumptions with their reasons, and the days marked as without consumption. Implemented by
 * [ConsumptionDaoImpl].
 */
@Dao
abstract class ConsumptionDao {
    abstract fun deleteCravingForIdOnce(consumptionId: Long): Completable
    abstract fun getConsumptionForIdOnce(consumptionId: Long): Single<ConsumptionWithReasonsData>
    abstract fun getConsumptionsOnceAndStream(): Flowable<List<ConsumptionWithReasonsData>>
    abstract fun getLastUsedDeliveryMethodForSubstanceOnce(substance: String): Single<String>
    abstract fun getLastUsedUnitForSubstanceOnce(substance: String): Single<String>
    abstract fun getNonConsumptionEntryForDay(date: LocalDate): Flowable<List<NonEntryData>>
    abstract fun insertNonConsumptionDay(nonEntry: NonEntryData): Completable
    /** Sets nonConsumption on the day's row and returns the number of rows changed. */
    abstract fun markDayAsNonConsumption(date: LocalDate): Single<Int>

    abstract fun insertConsumption(consumption: ConsumptionData): Long
    abstract fun deleteReasonsOfConsumption(consumptionId: Long)
    abstract fun insertReasonIfAbsent(reason: CravingTriggerEntity)
    abstract fun insertSelectedReason(selectedReason: SelectedConsumptionReasonData)

    /**
     * Writes the consumption (a known id replaces its row), then links exactly the given reasons
     * to it.
     */
    @Transaction
    open fun insertConsumptionWithReason(data: ConsumptionWithReasonsData) {
        val id = insertConsumption(data.consumption)
        deleteReasonsOfConsumption(id)
        data.reasons.forEach {
            insertReasonIfAbsent(it)
            insertSelectedReason(SelectedConsumptionReasonData(id, it.title))
        }
    }
}
