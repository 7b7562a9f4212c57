/*
 * Stores and streams substitution units by combining two DAOs with a list of default units read
 * from a bundled JSON asset. User-entered units are written and streamed through
 * substitutionUnitDao, while the last unit used for a substance comes from substitutionDataDao.
 * The default list is parsed once and shared, and DAO rows are mapped to SubstitutionUnitEntity
 * before callers see them.
 */
package library.storage

import app.craving.data.ScheduleDao
import app.craving.data.ReminderDao
import app.craving.data.SubstitutionUnitFrequency
import app.craving.data.SubstitutionUnitUpdate
import mapper.toData
import mapper.toEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.provider.ResourceProvider
import library.data.store.base.SubstitutionUnitDataStore
import library.data.usecase.listMap
import library.storage.json.model.JsonSubstitutionUnitData

/**
 * Building an instance starts the asset load right away on the io scheduler, because the `single`
 * property subscribes as soon as it is initialized.
 */
class SubstitutionUnitDataImpl(
    private val substitutionDataDao: ScheduleDao,
    private val substitutionUnitDao: ReminderDao,
    private val resourceProvider: ResourceProvider,
    private val moshi: Moshi,
) : SubstitutionUnitDataStore {

    // Default units are read once from the bundled asset and cached for all subscribers
    private val single = Observable.fromCallable { loadEntities(this) }
        .subscribeOn(Schedulers.io())
        .subscribeWith(AsyncSubject.create<List<SubstitutionUnitEntity>>())

    /**
     * Hands the DAO's delete a partial update keyed by name with visible set to false, and
     * completes when that DAO call does.
     */
    override fun deleteByName(name: String): Completable {
        return substitutionUnitDao.delete(
            SubstitutionUnitUpdate(
                name = name,
                visible = false
            )
        )
    }

    override fun getLastUsedSubstitutionUnitForSubstanceName(substanceName: String): Single<String> =
        substitutionDataDao.getLastUsed(substanceName)

    override fun insertIfNotExists(substance: SubstitutionUnitEntity): Completable {
        // Empty or whitespace-only names skip the DAO and still report completion, so callers
        // cannot tell a skip from a write.
        if (substance.name.isBlank()) return Completable.complete()
        return substitutionUnitDao.insert(
            substance.toData()
        )
    }

    override fun insertOrUpdate(entity: SubstitutionUnitEntity): Completable {
        // Uses the same blank-name guard as insertIfNotExists.
        if (entity.name.isBlank()) return Completable.complete()
        return substitutionUnitDao.update(entity.toData())
    }

    override fun streamDefault(): Flowable<List<SubstitutionUnitEntity>> {
        // AsyncSubject emits only its final value once the load completes, so every subscriber,
        // including late ones, gets the same parsed list; a parse error reaches each of them
        // instead.
        return single.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun streamLastEntered(): Flowable<List<SubstitutionUnitEntity>> {
        // listMap converts each emitted list element by element.
        return substitutionUnitDao.streamLastEntered().listMap {
            it.toEntity()
        }
    }

    override fun streamVisibleUserEntered(): Flowable<List<SubstitutionUnitEntity>> {
        return substitutionUnitDao.streamVisibleUserEntered().listMap {
            it.toEntity()
        }
    }

    override fun streamWithFrequency(): Flowable<HashMap<SubstitutionUnitEntity, Int>> {
        // Each emission is rebuilt into a new map rather than updating an earlier one.
        return substitutionUnitDao.streamWithFrequency()
            .map { list ->
                list.toFrequencyMap()
            }
    }

    companion object {
        /**
         * Takes the instance as a parameter because the companion object cannot call the private
         * member parseJson directly; default units are marked userEntered = false.
         */
        private fun loadEntities(impl: SubstitutionUnitDataImpl): List<SubstitutionUnitEntity> {
            return impl.parseJson().map {
                SubstitutionUnitEntity(
                    name = it.name,
                    userEntered = false
                )
            }
        }

    }

    private fun parseJson(): List<JsonSubstitutionUnitData> {
        val json = resourceProvider.readAssetIntoString("substitution_units.json")
        // The element type is passed explicitly because List's type argument is erased at runtime.
        val listType = Types.newParameterizedType(List::class.java, JsonSubstitutionUnitData::class.java)

        // A null result from Moshi becomes an empty list, while malformed JSON throws and surfaces
        // as an error on `single`.
        return moshi.adapter<List<JsonSubstitutionUnitData>>(listType).fromJson(json) ?: emptyList()
    }

    private fun List<SubstitutionUnitFrequency>.toFrequencyMap(): HashMap<SubstitutionUnitEntity, Int> {
        val map = HashMap<SubstitutionUnitEntity, Int>()
        // If two rows convert to equal entities, the later frequency replaces the earlier one: 3
        // followed by 5 leaves 5.
        forEach { (substitutionUnitData, frequency) ->
            map[substitutionUnitData.toEntity()] = frequency
        }
        return map
    }
}
