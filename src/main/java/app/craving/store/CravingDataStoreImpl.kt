/*
 * Stores and reads cravings, their triggers and non-craving days through CravingDao, converting
 * rows to and from domain entities with the injected mappers. Default trigger categories are
 * parsed from a bundled JSON asset with Moshi and cached. A new craving is written in two stages:
 * its row is inserted first, and the returned id is then used to make sure each trigger row exists
 * and to link it to the craving. An update rewrites the row, deletes all existing trigger links
 * for that craving id and inserts the current ones, strictly in that order.
 */
package app.craving.store

import app.craving.data.CravingDao
import app.data.entity.CravingTriggerEntity
import app.data.entity.CravingWithTrigger
import app.data.entity.NonEntryData
import app.data.entity.SelectedCravingTriggerEntity
import app.data.entity.groupCravingTriggers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import jsonmapper.DefaultTriggerMapper
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import library.data.provider.ResourceProvider
import library.data.store.base.CravingDataStore
import library.storage.json.model.DefaultCravingData
import timber.log.Timber
import mapper.CravingMapper
import mapper.TriggerEntityMapper
import org.threeten.bp.LocalDate

class CravingDataStoreImpl(
        val dao: CravingDao,
        private val cravingMapper: CravingMapper,
        private val moshi: Moshi,
        private val resourceProvider: ResourceProvider,
        private val triggerEntityMapper: TriggerEntityMapper,
        private val defaultTriggerMapper: DefaultTriggerMapper
) : CravingDataStore {

    /**
     * subscribeWith subscribes eagerly, so the asset load starts on the io scheduler as soon as
     * this object is built; the AsyncSubject keeps the final value (or error) and replays it to
     * every later subscriber, so the file is read at most once.
     */
    private var defaultTriggerItems: Observable<List<CravingTriggerCategory>> =
            Observable.fromCallable { loadDefaultTriggers() }
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(AsyncSubject.create())

    /**
     * Each trigger gets its own chain: ensure the trigger row exists, then link it to the craving
     * id; merge runs the chains together and completes when all do, or immediately for an empty
     * trigger list.
     */
    private fun insertCravingTriggers(craving: CravingEntity, id: Long): Completable {
        val ct = craving.trigger.map { trigger ->
            dao.insertNewCravingTriggerOnce(
                    CravingTriggerEntity(
                            trigger.name,
                            trigger.category,
                            trigger.userEntered
                    )
            ).flatMapCompletable { insertSelectedTrigger(id, trigger) }

        }
        return Completable.merge(ct)
    }

    /**
     * The link is keyed by the trigger's name, so two triggers with the same name share one link
     * per craving.
     */
    private fun insertSelectedTrigger(
        id: Long,
        trigger: TriggerEntity
    ) = dao.insertSelectedTriggerOnce(
        SelectedCravingTriggerEntity().apply {
            cravingId = id
            triggerId = trigger.name
        }
    )

    private fun loadDefaultTriggers(): List<CravingTriggerCategory> =
        readDefaultCravingData().map { defaultTriggerMapper.mapToEntity(it) }

    private fun readDefaultCravingData(): List<DefaultCravingData> {
        val jsonString = resourceProvider.readAssetIntoString("craving_trigger.json")
        val listType = Types.newParameterizedType(List::class.java, DefaultCravingData::class.java)
        val jsonAdapter = moshi.adapter<List<DefaultCravingData>>(listType)
        // Moshi returns null for a JSON null document; that case yields an empty category list
        // instead of a null.
        return jsonAdapter.fromJson(jsonString) ?: emptyList()
    }

    override fun deleteCravingForIdOnce(cravingId: Long): Completable {
        // defer postpones building the DAO call until subscription, so every subscriber gets a
        // fresh call.
        return Completable.defer {
            dao.deleteCravingForIdOnce(cravingId)
        }
    }

    override fun getCravingForIdOnce(cravingId: Long): Single<CravingEntity> {
        return Single.defer {
            dao.getCravingForIdOnce(cravingId)
                .map { groupToCraving(it) }
        }
    }

    /**
     * The rows for one craving, one per attached trigger, are grouped and only the first group is
     * mapped; with no rows, first() throws and map turns that into an error of the Single.
     */
    private fun groupToCraving(it: List<CravingWithTrigger>): CravingEntity = it.groupCravingTriggers()
        .map { (key, map) -> cravingMapper.mapToEntity(key, map) }.first()

    override fun getCravingsOnceAndStream(): Flowable<List<CravingEntity>> {
        return Flowable.defer {
            dao.getCravingsOnceAndStream()
                .map { groupCravingEntities(it) }
        }
    }

    private fun groupCravingEntities(it: List<CravingWithTrigger>): List<CravingEntity> {
        return it.groupCravingTriggers()
            .map { (key, value) -> cravingMapper.mapToEntity(key, value) }
    }

    override fun getDefaultCravingTriggerOnce(): Single<List<CravingTriggerCategory>> {
        // singleOrError emits the cached list once loading finishes; if the load failed, the
        // stored error is delivered instead.
        return defaultTriggerItems.singleOrError()
    }

    override fun getLastUsedTriggerOnceAndStream(): Flowable<List<TriggerEntity>> {
        return Flowable.defer {
            dao.getLastUserTriggerOnceAndStream()
                .map { lastUsedTrigger -> lastUsedTrigger.map { triggerEntityMapper.mapToEntity(it) } }
        }
    }

    override fun getUserEnteredTriggerOnceAndStream(): Flowable<List<TriggerEntity>> {
        return Flowable.defer {
            dao.getUserEnteredTriggerOnceAndStream().map { it.map { triggerEntityMapper.mapToEntity(it) } }
        }
    }

    override fun insertCravingOnce(cravingEntity: CravingEntity): Completable {
        // The Single's value is the id of the inserted craving row, which the trigger inserts
        // need, so they can only run after it.
        return dao.insertCravingOnce(cravingMapper.mapFromEntity(cravingEntity))
            .flatMapCompletable { insertCravingTriggers(cravingEntity, it) }
    }

    override fun insertTriggerOnce(triggerEntity: TriggerEntity): Completable {
        return Completable.defer {
            dao.insertCravingTriggerOnce(triggerEntityMapper.mapFromEntity(triggerEntity)).ignoreElement()
        }
    }

    override fun isDayMarkedAsNonCraving(date: LocalDate): Flowable<Boolean> {
        return Flowable.defer {
            dao.getNonCravingEntryForDay(date).map { isNonCravingDay(it) }
        }
    }

    /**
     * Only the first row is checked; an empty result counts as not a non-craving day.
     */
    private fun isNonCravingDay(entry: List<NonEntryData>) =
            entry.isNotEmpty() && entry[0].nonCraving

    override fun markDayAsNonCraving(date: LocalDate): Completable {
        return Completable.defer {
            // The Int from markDayAsCraving decides the next step: 0 inserts a new NonEntryData
            // row with nonCraving = true, while any other value such as 1 completes without
            // inserting.
            dao.markDayAsCraving(date)
                .flatMapCompletable { insertNonCravingDay(date, it) }
        }
    }

    private fun insertNonCravingDay(date: LocalDate, it: Int) =
            if (it == 0) dao.insertNonCravingDay(NonEntryData(date = date, nonCraving = true))
            else Completable.complete()

    override fun setUserTriggerInvisible(triggerEntity: TriggerEntity): Completable {
        return Completable.defer {
            // Uses the same insert as insertTriggerOnce but with visible = false, so the trigger
            // is hidden rather than removed.
            dao.insertCravingTriggerOnce(triggerEntityMapper.mapFromEntity(triggerEntity).copy(visible = false)).ignoreElement()
        }
    }

    override fun streamNonCravingDaysAsEntries(): Flowable<List<CravingEntity>> {
        return Flowable.defer {
            // Non-craving days are projected as entries with placeholder id and mood
            dao.streamNonCravingEntries().map { it.map { CravingEntity(-1, 0, it.date.atStartOfDay()) } }
        }

    }

    override fun updateCravingOnce(cravingEntity: CravingEntity): Completable {
        // Each later step is wrapped in defer so its DAO calls are made only after the previous
        // step completes; the old links must be gone before the new ones are inserted.
        return dao.updateCravingOnce(cravingMapper.mapFromEntity(cravingEntity))
                .andThen(Completable.defer { deleteTriggersForCraving(cravingEntity) })
                .andThen(Completable.defer { insertTriggersForUpdate(cravingEntity) })
    }

    /**
     * Reads the craving's current link rows and deletes them all in one DAO call.
     */
    private fun deleteTriggersForCraving(craving: CravingEntity): Completable =
        dao.getCravingTriggerForCravingOnce(craving.id)
            .flatMapCompletable { deleteCravingTriggers(it) }

    private fun deleteCravingTriggers(it: List<SelectedCravingTriggerEntity>) =
        dao.deleteCravingTriggerOnce(it)

    /**
     * Same per-trigger chain as insertCravingTriggers, but the craving id comes from the entity
     * itself rather than from a fresh insert.
     */
    private fun insertTriggersForUpdate(craving: CravingEntity): Completable {
        return Completable.merge(craving.trigger.map { trigger ->
            dao.insertNewCravingTriggerOnce(
                    CravingTriggerEntity(
                            trigger.name,
                            trigger.category,
                            trigger.userEntered
                    )
            ).flatMapCompletable { insertSelectedTriggerForUpdate(craving, trigger) }
        })
    }

    private fun insertSelectedTriggerForUpdate(
            craving: CravingEntity,
            trigger: TriggerEntity
    ) =
            dao.insertSelectedTriggerOnce(
                    SelectedCravingTriggerEntity().apply {
                        cravingId = craving.id
                        triggerId = trigger.name
                    }).doOnComplete { if (Timber.treeCount() > 0) Timber.d("Complete") }
}
