/*
 * Adapts ConsumptionDao results to the ConsumptionDataStore contract and turns stored
 * consumption-with-reasons rows into ConsumptionEntity values through
 * ConsumptionWithReasonDataMapper. Each public method wraps a private helper in defer or
 * fromAction, so the DAO is touched only when a subscriber arrives and again on every new
 * subscription. Streams map each emitted list element by element. Marking a day first asks the DAO
 * for an update count and writes a new non-consumption row only when that count is zero.
 */
package app.craving.store

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import app.craving.data.ConsumptionDao
import app.craving.data.ConsumptionDao2
import app.craving.mapper.ConsumptionDataMapper
import app.craving.mapper.ConsumptionWithReasonDataMapper
import app.data.entity.ConsumptionWithReasonsData
import app.data.entity.NonEntryData
import library.data.entity.substance.ConsumptionEntity
import library.data.store.base.ConsumptionDataStore
import org.threeten.bp.LocalDate

class ConsumptionDataStoreImpl(
    val consumptionDao: ConsumptionDao,
    private val substanceDao: ConsumptionDao2,
    private val consumptionDataMapper: ConsumptionDataMapper,
    private val consumptionWithReasonDataMapper: ConsumptionWithReasonDataMapper
) : ConsumptionDataStore {

    /**
     * Deferring makes the DAO build a new Completable for each subscription instead of once when
     * this method is called.
     */
    override fun deleteConsumptionOnce(params: Long) = Completable.defer {
        deleteCravingForId(params)
    }

    private fun deleteCravingForId(size: Long) = consumptionDao.deleteCravingForIdOnce(size)

    /**
     * fromAction runs the mapping and insert on the subscribing thread at subscribe time, and
     * anything it throws arrives as onError.
     */
    override fun createConsumptionOnce(consumption: ConsumptionEntity) = Completable.fromAction {
        insertConsumptionWithReason(consumption)
    }

    private fun insertConsumptionWithReason(consumption: ConsumptionEntity) {
        consumptionDao.insertConsumptionWithReason(
            consumptionWithReasonDataMapper.mapFromEntity(consumption)
        )
    }

    override fun getConsumptionsOnceAndStream(): Flowable<List<ConsumptionEntity>> =
        Flowable.defer { streamConsumptionList() }

    /**
     * Every list the DAO stream emits is converted whole, so an empty list becomes an empty entity
     * list.
     */
    private fun streamConsumptionList(): Flowable<List<ConsumptionEntity>> {
        return consumptionDao.getConsumptionsOnceAndStream()
            .map { it.toConsumptionEntities() }
    }

    private fun List<ConsumptionWithReasonsData>.toConsumptionEntities() = map {
        consumptionWithReasonDataMapper.mapToEntity(it)
    }

    override fun findLastUsedUnitForSubstanceOnce(name: String): Single<String> = Single.defer {
        lastUsedUnitForSubstance(name)
    }

    private fun lastUsedUnitForSubstance(substanceName: String) =
        consumptionDao.getLastUsedUnitForSubstanceOnce(substanceName)

    override fun getLastUsedDeliveryMethodForSubstanceNameOnce(name: String): Single<String> =
        Single.defer {
            lastDeliveryMethodForSubstance(name)
        }

    private fun lastDeliveryMethodForSubstance(substanceName: String) =
        consumptionDao.getLastUsedDeliveryMethodForSubstanceOnce(substanceName)

    /**
     * The update count must arrive before any insert, which keeps a day from getting a second
     * non-consumption row when an existing one was updated.
     */
    override fun markDayAsNonConsumption(date: LocalDate): Completable =
        Completable.defer {
            insertNonConsumptionIfUnmarked(date)
        }

    // Inserts a new non-consumption entry only when no existing entry for the day was updated.
    private fun insertNonConsumptionIfUnmarked(date: LocalDate) =
        consumptionDao.markDayAsNonConsumption(date).flatMapCompletable {
            insertNonConsumptionDay(it, date)
        }


    /**
     * For example, a count of 0 inserts NonEntryData(date, nonConsumption = true), while a count
     * of 1 or more completes without writing; both branches return a non-null source despite the
     * nullable type.
     */
    private fun insertNonConsumptionDay(
        it: Int,
        date: LocalDate
    ): CompletableSource? = if (it == 0) {
        consumptionDao.insertNonConsumptionDay(
            NonEntryData(
                date = date,
                nonConsumption = true
            )
        )
    } else {
        Completable.complete()
    }

    override fun isDayMarkedAsNonConsumption(date: LocalDate): Flowable<Boolean> =
        Flowable.defer { streamDayNonConsumption(date) }

    private fun streamDayNonConsumption(date: LocalDate): Flowable<Boolean> {
        return consumptionDao.getNonConsumptionEntryForDay(date).map { it.isNonConsumptionFlag() }
    }

    /**
     * An empty result gives false, and only the first entry's flag counts: [false, true] gives
     * false.
     */
    private fun List<NonEntryData>.isNonConsumptionFlag() = isNotEmpty() && first().nonConsumption

    override fun getConsumptionForIdOnce(entryId: Long): Single<ConsumptionEntity> = Single.defer {
        loadConsumptionById(entryId)
    }

    /**
     * The single loaded row goes through the same mapper as the stream, so both paths yield
     * identical entities.
     */
    private fun loadConsumptionById(id: Long) =
        consumptionDao.getConsumptionForIdOnce(id).map { it.toConsumptionEntity() }

    private fun ConsumptionWithReasonsData.toConsumptionEntity() =
        consumptionWithReasonDataMapper.mapToEntity(this)
}
