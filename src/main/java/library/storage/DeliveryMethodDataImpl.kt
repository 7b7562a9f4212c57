/*
 * Backs the delivery method store with a DAO for user-entered methods and the bundled
 * deliveryMethods.json asset for the defaults. Inserts go to the DAO and skip blank names, while
 * deletion goes through a visibility update. The streams convert DAO rows to entities, and
 * streamWithFrequency folds each emitted list of method counts into a map. Parsing the defaults
 * begins on an I/O thread when the object is constructed, and its single result is cached for
 * later subscribers.
 */
package library.storage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.craving.data.DeliveryMethodDao
import app.craving.data.DeliveryMethodFrequency
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.entity.substance.DeliveryMethodEntity
import library.data.provider.ResourceProvider
import library.data.store.base.DeliveryMethodDataStore
import library.data.usecase.listMap
import library.storage.json.model.JsonDeliveryMethodDate
import mapper.toDeliveryMethodData
import mapper.toEntity
import app.data.entity.DeliveryMethodData
import java.lang.reflect.ParameterizedType

class DeliveryMethodDataImpl(
    private val deliveryMethodDao: DeliveryMethodDao,
    private val resourceProvider: ResourceProvider,
    private val moshi: Moshi
) : DeliveryMethodDataStore {

    // The default delivery methods are parsed once in the background and replayed to every subscriber.
    private var single = Observable
        .fromCallable(::loadEntities)
        .subscribeOn(Schedulers.io())
        .subscribeWith(AsyncSubject.create<List<DeliveryMethodEntity>>())
        as Observable<List<DeliveryMethodEntity>>

    /**
     * The asset is decoded with the same list model as the consumption units. A JSON null yields
     * an empty list, and a parse failure surfaces as an error on streamDefault.
     */
    private fun parseJson(): List<JsonDeliveryMethodDate> {
        val jsonString = resourceProvider.readAssetIntoString("deliveryMethods.json")
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, JsonDeliveryMethodDate::class.java)
        val adapter: JsonAdapter<List<JsonDeliveryMethodDate>> = moshi.adapter(type)
        return adapter.fromJson(jsonString) ?: listOf()
    }

    private fun loadEntities(): List<DeliveryMethodEntity> {
        return parseJson().map {
            DeliveryMethodEntity(it.name, false)
        }
    }

    /**
     * Sends a DeliveryMethodData built from the name alone to updateVisibility. Unlike the
     * consumption unit store, no visibility value is passed explicitly here.
     */
    override fun deleteByName(name: String): Completable {
        val deliveryMethodData = DeliveryMethodData(name)
        return deliveryMethodDao.updateVisibility(deliveryMethodData)
    }

    /**
     * Blank or whitespace-only names complete at once without touching the DAO, so callers cannot
     * tell a skip from a successful insert.
     */
    override fun insert(deliveryMethod: DeliveryMethodEntity): Completable =
        if (deliveryMethod.name.isBlank()) {
            Completable.complete()
        } else {
            deliveryMethodDao.insert(deliveryMethod.toDeliveryMethodData())
        }

    override fun insertOrUpdate(entity: DeliveryMethodEntity): Completable =
        if (entity.name.isBlank()) {
            Completable.complete()
        } else {
            deliveryMethodDao.insertOrUpdate(entity.toDeliveryMethodData())
        }

    /**
     * Emits the cached default list once and then completes. A load error is replayed to each
     * subscriber in the same way.
     */
    override fun streamDefault(): Flowable<List<DeliveryMethodEntity>> {
        return single.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun streamLastEntered() = deliveryMethodDao
        .streamLastEntered()
        .listMap { it.toEntity() }

    override fun streamVisibleUserEntered() = deliveryMethodDao
        .streamVisibleUserEntered()
        .listMap { it.toEntity() }

    override fun streamWithFrequency() = deliveryMethodDao
        .streamWithFrequency()
        .map { it.toFrequencyMap() }

    /**
     * One map entry is made per row. Rows that map to equal entities keep only the last count, and
     * an empty list produces an empty map.
     */
    private fun List<DeliveryMethodFrequency>.toFrequencyMap(): HashMap<DeliveryMethodEntity, Int> {
        val deliveryMethodFrequencyMap = HashMap<DeliveryMethodEntity, Int>()
        forEach {
            val key = it.deliveryMethod.toEntity()
            val value = it.count
            deliveryMethodFrequencyMap[key] = value
        }
        return deliveryMethodFrequencyMap
    }
}
