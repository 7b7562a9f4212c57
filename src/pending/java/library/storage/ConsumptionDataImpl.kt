/*
 * Implements the consumption store on top of ConsumptionDao. Each method wraps its DAO call in
 * defer, so the DAO call runs only when a subscriber subscribes, and each subscription gets a
 * fresh call. ConsumptionMapper converts stored rows to ConsumptionEntity objects and back.
 */
package library.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.substance.ConsumptionEntity
import library.data.store.base.ConsumptionDataStore
import library.storage.db.dao.ConsumptionDao
import library.storage.db.mapper.ConsumptionMapper
import library.storage.db.model.NonEntryData
import org.threeten.bp.LocalDate

internal class ConsumptionDataImpl(
        val dao: ConsumptionDao,
        private val consumptionDataMapper: ConsumptionMapper
) : ConsumptionDataStore {

    override fun getConsumptionsOnceAndStream(): Flowable<List<ConsumptionEntity>> = Flowable.defer {
        // Every list the DAO emits is converted row by row, so the stream stays live as the stored
        // rows change.
        dao.getAll().map { it.map { consumptionDataMapper.toEntity(it) } }
    }

    override fun createConsumptionOnce(consumption: ConsumptionEntity): Completable = Completable.defer {
        dao.insertConsumption(consumptionDataMapper.toData(consumption))
    }

    override fun deleteConsumptionOnce(id: Long): Completable = Completable.defer {
        dao.deleteById(id)
    }

    override fun getConsumptionForIdOnce(id: Long): Single<ConsumptionEntity> =
            Single.defer { dao.getById(id).map { consumptionDataMapper.toEntity(it) } }

    override fun markDayAsNonConsumption(date: LocalDate): Completable = Completable.defer {
        // The code first tries to update an existing row for the date. If the returned count is 0,
        // no row was changed, so a new row marked true is inserted. Otherwise it completes without
        // inserting.
        dao.setNonConsumption(date).flatMapCompletable {
            when (it) {
                0 -> dao.insertNonEntry(NonEntryData(date, true))
                else -> Completable.complete()
            }
        }
    }

    override fun isDayMarkedAsNonConsumption(date: LocalDate): Flowable<Boolean> = Flowable.defer {
        // Emits false when the date has no non-entry rows, rather than emitting nothing.
        dao.getNonEntriesByDate(date).map(DayMarkedChecker.instance)
    }

    override fun findLastUsedUnitForSubstanceOnce(name: String): Single<String> = Single.defer {
        val unitBySubstance = dao.getUnitBySubstance(name)
        unitBySubstance
    }

}
