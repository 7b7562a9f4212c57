/*
 * Backs the consumption unit store with a DAO for user-entered units and a bundled JSON asset for
 * the defaults. Writes go straight to the DAO; blank names are skipped, and deletion hides a unit
 * instead of removing it. The streams map DAO rows to entities, and streamWithFrequency folds each
 * emitted list of rows and counts into a map. The default list starts loading on an I/O thread as
 * soon as the object is built, so streamDefault never re-reads the asset.
 */
package library.storage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.craving.data.ConsumptionUnitDaoBase
import app.craving.data.ConsumptionUnitFrequency
import app.craving.data.ConsumptionUnitUpdate
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.provider.ResourceProvider
import library.data.store.base.ConsumptionUnitDataStore
import library.data.usecase.listMap
import library.storage.json.model.JsonDeliveryMethodDate
import mapper.toEntity
import mapper.toUnitData
import java.lang.reflect.ParameterizedType

class ConsumptionUnitDataImpl(
    private val consumptionUnitDao: ConsumptionUnitDaoBase,
    private val resourceProvider: ResourceProvider,
    private val moshi: Moshi
) : ConsumptionUnitDataStore {

    // The default units are parsed once in the background and replayed to every subscriber.
    private var single = Observable
        .fromCallable(::loadEntities)
        .subscribeOn(Schedulers.io())
        .subscribeWith(AsyncSubject.create<List<ConsumptionUnitEntity>>())
        as Observable<List<ConsumptionUnitEntity>>

    /**
     * Decodes the asset as a JSON array, and a JSON null becomes an empty list. Malformed JSON
     * throws inside the background load and reaches every streamDefault subscriber as an error.
     */
    private fun parseJson(): List<JsonDeliveryMethodDate> {
        val jsonString = resourceProvider.readAssetIntoString("consumption_units.json")
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, JsonDeliveryMethodDate::class.java)
        val adapter: JsonAdapter<List<JsonDeliveryMethodDate>> = moshi.adapter(type)
        return adapter.fromJson(jsonString) ?: listOf()
    }

    private fun loadEntities(): List<ConsumptionUnitEntity> {
        return parseJson().map {
            ConsumptionUnitEntity(it.name, false)
        }
    }

    /**
     * Hides the unit by setting its visibility to false instead of deleting its row.
     */
    override fun deleteByName(name: String): Completable {
        return consumptionUnitDao.updateVisibility(
            ConsumptionUnitUpdate(
                name = name,
                visible = false
            )
        )
    }

    /**
     * Names that are empty or only whitespace get an already completed Completable. Callers see
     * success, but nothing is stored.
     */
    override fun insert(substance: ConsumptionUnitEntity): Completable =
        if (substance.name.isBlank()) {
            Completable.complete()
        } else {
            consumptionUnitDao.insert(substance.toUnitData())
        }

    override fun insertOrUpdate(entity: ConsumptionUnitEntity): Completable =
        if (entity.name.isBlank()) {
            Completable.complete()
        } else {
            consumptionUnitDao.insertOrUpdate(entity.toUnitData())
        }

    override fun streamDefault(): Flowable<List<ConsumptionUnitEntity>> {
        // The subject emits at most one list and then completes, so every subscriber receives the
        // same cached defaults or the same cached error.
        return single.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun streamLastEntered() = consumptionUnitDao
        .streamLastEntered()
        .listMap { it.toEntity() }

    override fun streamVisibleUserEntered() = consumptionUnitDao
        .streamVisibleUserEntered()
        .listMap { it.toEntity() }

    override fun streamWithFrequency() = consumptionUnitDao
        .streamWithFrequency()
        .map { it.toFrequencyMap() }

    /**
     * Each row becomes one entry. If two rows map to equal entities, the later count replaces the
     * earlier one. An empty list gives an empty map.
     */
    private fun List<ConsumptionUnitFrequency>.toFrequencyMap(): HashMap<ConsumptionUnitEntity, Int> {
        val consumptionUnitFrequencyMap = HashMap<ConsumptionUnitEntity, Int>()
        forEach {
            val key = it.consumptionUnit.toEntity()
            val value = it.count
            consumptionUnitFrequencyMap[key] = value
        }
        return consumptionUnitFrequencyMap
    }
}
