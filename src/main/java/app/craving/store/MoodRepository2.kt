/*
 * Implements the mood store over MoodDao, and caches default trigger categories parsed from a JSON
 * asset in an AsyncSubject. Reads group the DAO's rows with groupMoodTriggers and map each group
 * to one MoodEntity. Inserting a mood writes the mood row, then for each trigger writes the
 * trigger row and a link row keyed by mood id and trigger name. Updating rewrites the row, deletes
 * the old links, then inserts new ones, in that order. Most calls are deferred, so DAO work starts
 * at subscription.
 */
package app.craving.store

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.craving.data.MoodDao
import app.data.entity.CravingTriggerEntity
import app.data.entity.SelectedMoodReasonEntity
import app.data.entity.groupMoodTriggers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import jsonmapper.DefaultTriggerEntityMapper
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.provider.ResourceProvider
import library.data.store.base.MoodDataStore
import library.storage.json.model.DefaultCravingData
import timber.log.Timber
import mapper.MoodEntityMapper
import mapper.MoodReasonEntityMapper

class MoodRepository2 internal constructor(
  val dao: MoodDao,
  private val moodMapper: MoodEntityMapper,
  private val moshi: Moshi,
  private val resourceProvider: ResourceProvider,
  private val reasonEntityMapper: MoodReasonEntityMapper,
  private val defaultReasonMapper: DefaultTriggerEntityMapper
) : MoodDataStore {

  // Default triggers are read from the asset once in the background and cached by the subject
  private var defaultReasonItems: Observable<List<MoodReasonCategory>> = Observable
    .fromCallable {
      val jsonString = resourceProvider.readAssetIntoString("craving_trigger.json")
      val type = Types.newParameterizedType(MutableList::class.java,
        DefaultCravingData::class.java)

      // The nullable element type lets a JSON null through to orEmpty, which yields an empty
      // category list.
      val json = moshi.adapter<List<DefaultCravingData>?>(type).fromJson(jsonString)
        .orEmpty()

      json.map { defaultReasonMapper.mapToEntity(it) }
    }
    .subscribeOn(Schedulers.io())
    .subscribeWith(AsyncSubject.create<List<MoodReasonCategory>>())

  /**
   * With defer, the DAO method runs on each subscription rather than when this method is called.
   */
  override fun deleteMoodForIdOnce(moodId: Long): Completable = Completable.defer {
    dao
        .deleteMoodForIdOnce(moodId)
  }

  override fun getDefaultMoodTriggerOnce(): Single<List<MoodReasonCategory>> {
    // Succeeds with the one list the subject emits once parsing completes, or fails with the parse
    // error.
    return defaultReasonItems.singleOrError()
  }

  override fun getLastUsedReasonOnceAndStream(): Flowable<List<MoodReasonEntity>> = Flowable.defer {
    dao
        .getLastUsedReasons()
        .map { list -> list.map { reasonEntityMapper.mapToEntity(it) } }
  }

  override fun getMoodForIdOnce(moodId: Long): Single<MoodEntity> = Single.defer {
    dao
        .getMoodForIdOnce(moodId)
        .map { moods ->
          val list = moods
              .groupMoodTriggers()
              .map { (key, value) ->
                moodMapper.mapToEntity(key, value)
              }

          // If grouping yields nothing, first() throws NoSuchElementException inside map, and the
          // Single fails with it.
          list.first()
        }
  }

  override fun getMoodsOnceAndStream(): Flowable<List<MoodEntity>> = Flowable.defer {
    dao
        .getMoodsOnceAndStream()
        .map { moods ->
          val list = moods
              .groupMoodTriggers()
              .map { (key, value) ->
                moodMapper.mapToEntity(key, value)
              }

          list
        }
  }


  override fun getUserEnteredReasonOnceAndStream(): Flowable<List<MoodReasonEntity>> = Flowable.defer {
    dao
        .getUserEnteredReasonOnceAndStream()
        .map { reason -> reason.map { reasonEntityMapper.mapToEntity(it) } }
  }

  /**
   * Mapping and the DAO insert call run when this method is called, not at subscription. The link
   * inserts for all triggers are merged. With no triggers the merge completes at once. The first
   * failure fails the whole Completable, and the mood row stays inserted.
   */
  override fun insertMoodOnce(moodEntity: MoodEntity): Completable = dao
      .insertMoodOnce(moodMapper.mapFromEntity(moodEntity))
      .flatMapCompletable { moodId ->
        Completable.merge(moodEntity.trigger.map { trigger ->
          dao.insertNewMoodReasonOnce(
            CravingTriggerEntity(trigger.name, trigger.category, trigger.userEntered)
          ).flatMapCompletable {
            // The trigger name serves as the link key. For example, mood 7 with triggers "Stress"
            // and "Party" gets links (7, "Stress") and (7, "Party").
            dao.insertSelectedReasonOnce(SelectedMoodReasonEntity().apply {
              this.moodId = moodId
              this.triggerId = trigger.name
            })
          }
        })
      }

  /**
   * ignoreElement drops the value the DAO insert emits, so callers see only completion or error.
   */
  override fun insertReasonOnce(reasonEntity: MoodReasonEntity): Completable = Completable.defer {
    dao
        .insertMoodReasonOnce(reasonEntityMapper.mapFromEntity(reasonEntity))
        .ignoreElement()
  }

  /**
   * The reason is written again through the same insert, with only visible changed to false.
   */
  override fun setUserReasonInvisible(reasonEntity: MoodReasonEntity): Completable = Completable.defer {
    dao
        .insertMoodReasonOnce(reasonEntityMapper.mapFromEntity(reasonEntity).copy(visible = false))
        .ignoreElement()
  }

  override fun updateMoodOnce(moodEntity: MoodEntity): Completable = dao
      .updateMoodOnce(moodMapper.mapFromEntity(moodEntity))
      .andThen(Completable.defer {
        dao
            .getMoodReasonForMoodOnce(moodEntity.id)
            .flatMapCompletable { reasons ->
              dao.deleteMoodReasonOnce(reasons)
            }
      })
      .andThen(Completable.defer {
        // Runs only after the old links are deleted, so the new links are not removed. The mood's
        // own id is used because the update yields no new id.
        Completable.merge(moodEntity.trigger.map { trigger ->
          dao.insertNewMoodReasonOnce(
            CravingTriggerEntity(trigger.name, trigger.category, trigger.userEntered)
          ).flatMapCompletable {
            dao.insertSelectedReasonOnce(SelectedMoodReasonEntity().apply {
              this.moodId = moodEntity.id
              this.triggerId = trigger.name
            })
                .doOnComplete {
                  // The check skips the debug log when no Timber tree is planted.
                  if (Timber.treeCount() > 0)
                    Timber.d("Complete")
                }
          }
        })
      })
}
