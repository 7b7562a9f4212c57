/*
 * Declares storage for ConsumptionEntity records: a Flowable of all entries, Single lookups by id
 * and by substance name, Completable create and delete, and per-day marks keyed by LocalDate.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.substance.ConsumptionEntity
import org.threeten.bp.LocalDate

interface ConsumptionDataStore {
    fun getConsumptionsOnceAndStream(): Flowable<List<ConsumptionEntity>>
    fun getConsumptionForIdOnce(entryId: Long): Single<ConsumptionEntity>
    fun markDayAsNonConsumption(date: LocalDate): Completable
    /**
     * Returns a Flowable rather than a Single, so callers may receive more than one value for the
     * same day.
     */
    fun isDayMarkedAsNonConsumption(date: LocalDate): Flowable<Boolean>
    fun deleteConsumptionOnce(params: Long): Completable
    fun createConsumptionOnce(consumption: ConsumptionEntity): Completable
    /**
     * Both lookups by substance name return a Single of String.
     */
    fun getLastUsedDeliveryMethodForSubstanceNameOnce(name: String): Single<String>
    fun findLastUsedUnitForSubstanceOnce(name: String): Single<String>
}
