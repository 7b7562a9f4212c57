/*
 * Backs the substance store with two sources: a bundled substances.json asset, parsed with Moshi
 * into SubstanceEntity objects for the default list, and a DAO that holds entered substances and
 * their consumption counts. Parsing of the asset starts on the io scheduler as soon as the object
 * is built. Its single result is kept in an AsyncSubject, which streamDefault hands out. The
 * remaining methods map DAO rows to SubstanceEntity, or SubstanceEntity to SubstanceData, and
 * writes with blank names are dropped.
 */
package library.storage

import com.squareup.moshi.Moshi
import app.craving.data.ConsumptionDao2
import dao.SubstanceFrequencyData
import dao.SubstanceNameData
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.entity.substance.SubstanceEntity
import library.data.provider.ResourceProvider
import library.data.store.base.SubstanceDataStore
import library.data.usecase.listMap
import library.storage.json.model.JsonSubstanceData
import mappers.JsonEncoder
import mappers.JsonSerializer
import app.data.entity.SubstanceData

class SubstanceDataImpl(
    private val moshi: Moshi,
    private val resourceProvider: ResourceProvider,
    private val mapperJson: JsonSerializer,
    private val roomMapper: JsonEncoder,
    private val substanceDao: ConsumptionDao2,
) : SubstanceDataStore {

    // Parsed once in the background; the subject replays the result to every subscriber.
    private var substancesSingle: Observable<List<SubstanceEntity>> = Observable.fromCallable {
        // subscribeWith subscribes immediately, so the asset is read even if streamDefault is
        // never called. An exception thrown here reaches every subscriber as onError.
        parseSubstances()
    }
        .subscribeOn(Schedulers.io())
        .subscribeWith(AsyncSubject.create())

    override fun deleteByName(name: String): Completable {
        return substanceDao.deleteSubstance(SubstanceNameData(name, false))
    }

    override fun getLastEntered(): Flowable<List<SubstanceEntity>> {
        return substanceDao.getLastEntered()
            .listMap {
                SubstanceEntity(
                    name = it.substance,
                    userEntered = it.userEntered
                )
            }
    }

    override fun getWithFrequency(): Flowable<HashMap<SubstanceEntity, Int>> {
        return substanceDao.getFrequencyOfSubstancesInConsumptions()
            .map(this::mapFrequencies)
    }

    override fun insert(substance: SubstanceEntity): Completable {
        // Blank covers empty and whitespace-only names. Such inserts complete successfully without
        // touching the DAO.
        return if (substance.name.isBlank()) {
            Completable.complete()
        } else {
            substanceDao.insert(
                SubstanceData(
                    substance = substance.name,
                    userEntered = substance.userEntered
                )
            )
        }
    }

    override fun insertOrUpdate(entity: SubstanceEntity): Completable {
        // Same blank-name guard as insert, so a caller cannot tell a skipped write from a stored
        // one.
        return if (entity.name.isBlank()) {
            Completable.complete()
        } else {
            substanceDao.insertOrUpdate(
                SubstanceData(
                    substance = entity.name,
                    userEntered = entity.userEntered
                )
            )
        }
    }

    override fun streamDefault(): Flowable<List<SubstanceEntity>> {
        // An AsyncSubject emits only once its source completes. Every subscriber, late ones
        // included, gets the one parsed list followed by completion, and LATEST has little effect
        // with a single item.
        return substancesSingle
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun streamVisibleUserEntered(): Flowable<List<SubstanceEntity>> {
        return substanceDao.streamVisibleUserEntered()
            .listMap {
                SubstanceEntity(
                    name = it.substance,
                    userEntered = it.userEntered
                )
            }
    }

    /**
     * When two rows map to equal keys, associateTo keeps the frequency from the later row.
     */
    private fun mapFrequencies(list: List<SubstanceFrequencyData>): HashMap<SubstanceEntity, Int> {
        return list.associateTo(HashMap()) { data ->
            val key = roomMapper.mapToEntity(data.substance)

            key to data.frequency
        }
    }

    private fun readSubstancesJson(): List<JsonSubstanceData> {
        val string = resourceProvider.readAssetIntoString("substances.json")

        // The parameterized type is built explicitly because List<JsonSubstanceData> is erased at
        // runtime. fromJson returns null for a JSON null document, which orEmpty turns into an
        // empty list, while malformed JSON throws.
        return moshi
            .adapter<List<JsonSubstanceData>>(
                com.squareup.moshi.Types.newParameterizedType(List::class.java, JsonSubstanceData::class.java)
            )
            .fromJson(string)
            .orEmpty()
    }

    private fun parseSubstances(): List<SubstanceEntity> {
        val list = readSubstancesJson()

        return list.map(mapperJson::mapToEntity)
    }
}
