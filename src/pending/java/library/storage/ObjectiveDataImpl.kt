/*
 * Adapts an ObjectiveDao to the ObjectiveDataStore interface by turning stored rows into
 * ObjectiveEntity values that carry the requested date and a status. Every method wraps its DAO
 * call in defer, so the DAO is only called once a subscriber arrives, and again for each new
 * subscription. Reads pass the DAO's Flowables through a mapping step. Writes hand back the Single
 * or Completable from the DAO's insert, delete and update calls.
 */
package library.storage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.objective.ObjectiveEntity
import library.data.entity.objective.ObjectiveEventEntity
import library.data.entity.objective.ObjectiveStatus
import library.data.store.base.ObjectiveDataStore
import library.storage.db.dao.ObjectiveAndDate
import library.storage.db.dao.ObjectiveDao
import library.storage.db.dao.ObjectiveTitleUpdate
import library.storage.db.dao.ObjectiveWithCompletion
import library.storage.db.model.ObjectiveCompletion
import library.storage.db.model.ObjectiveEventRow
import library.storage.db.model.ObjectiveRow
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class ObjectiveDataImpl(private val objectiveDao: ObjectiveDao) : ObjectiveDataStore {

  override fun streamObjectiveById(
    id: Long,
    date: LocalDate
  ): Flowable<ObjectiveEntity?> =
    Flowable.defer {
      // Empty results are filtered out, so an unknown id emits nothing instead of null. Only the
      // first row is used.
      objectiveDao.objectiveById(id, date)
        .filter(List<ObjectiveWithCompletion>::isNotEmpty)
        .map { objective ->
          objective.firstOrNull()?.let {
            // Status is taken from the completion: null gives OPEN, and any completion gives
            // ACCOMPLISHED.
            if (it.completion == null) ObjectiveEntity(it.id, it.title, date, ObjectiveStatus.OPEN)
            else ObjectiveEntity(it.id, it.title, date, ObjectiveStatus.ACCOMPLISHED)
          }
        }
    }

  override fun streamAccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>> =
    Flowable.defer {
      objectiveDao.objectivesCompletedForDay(date)
        .map { objectives -> objectives.map { ObjectiveEntity(it.id, it.title, date, ObjectiveStatus.ACCOMPLISHED) } }
    }

  override fun streamUnaccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>> =
    Flowable.defer {
      // The query gets both the date and its weekday, and every row it returns is marked OPEN
      // without further checks.
      objectiveDao.objectivesForDay(date, date.dayOfWeek)
        .map { objectives -> objectives.map { ObjectiveEntity(it.id, it.title, date, ObjectiveStatus.OPEN) } }
    }

  override fun streamEventDaysForObjective(objectiveId: Long): Flowable<List<DayOfWeek>> =
    Flowable.defer {
      objectiveDao.objectiveDaysForObjective(objectiveId).map(ObjectiveEventDaysMapper)
    }

  override fun createNewObjective(title: String): Single<Long> =
    Single.defer {
      // Id 0 and today's date as insertDate are passed in; the Single carries the Long that the
      // DAO insert returns.
      objectiveDao.insert(ObjectiveRow(id = 0L, title = title, insertDate = LocalDate.now()))
    }

  override fun createObjectiveEvents(events: List<ObjectiveEventEntity>): Completable =
    Completable.defer {
      objectiveDao.insert(
        events
          .map { ObjectiveEventRow(id = it.id, objectiveId = it.objectiveId, weekDay = it.weekDay) })
    }

  override fun deleteAllObjectiveEvents(id: Long): Completable =
    Completable.defer {
      // Only the first emission of the event-row stream is used, and firstOrError fails the
      // Completable if that stream completes empty. Exactly those rows are then deleted.
      objectiveDao.objectiveDaysForObjective(id).firstOrError().flatMapCompletable { events ->
        objectiveDao.deleteAll(events)
      }
    }

  override fun accomplishObjective(id: Long, date: LocalDate): Completable =
    Completable.defer {
      // A completion is stored as a row keyed by objective id and date; unaccomplishObjective
      // removes it by that same pair.
      objectiveDao.insert(ObjectiveCompletion(objectiveId = id, date = date, isAccomplished = true))
    }

  override fun unaccomplishObjective(id: Long, date: LocalDate): Completable =
    Completable.defer {
      objectiveDao.delete(ObjectiveAndDate(objectiveId = id, date = date))
    }

  override fun updateObjective(id: Long, objectiveTitle: String): Completable =
    Completable.defer {
      objectiveDao.update(ObjectiveTitleUpdate(id, objectiveTitle))
    }
}
