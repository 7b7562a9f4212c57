/*
 * Implements ObjectiveDataStore on top of ObjectiveDao by turning objective rows, weekly repeat
 * events and per-day accomplishment records into ObjectiveEntity values. Each entity is stamped
 * with the requested date and given OPEN or ACCOMPLISHED status. Public methods defer to private
 * helpers, so the DAO is queried per subscription. Accomplishing inserts an ObjectiveHistoryData
 * row for an objective and date, and unaccomplishing deletes by the same id and date pair. Repeat
 * events are replaced as whole lists: the current events are read once and deleted, and new ones
 * are inserted from entities.
 */
package app.craving.store

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import app.craving.data.IdAndDate
import app.craving.data.ObjectiveDao
import app.craving.data.ObjectiveDetailData
import app.craving.data.ObjectiveTitleData
import app.data.entity.ObjectiveData
import app.data.entity.ObjectiveEventData
import app.data.entity.ObjectiveHistoryData
import io.reactivex.functions.Predicate
import library.data.entity.objective.ObjectiveEntity
import library.data.entity.objective.ObjectiveEventEntity
import library.data.entity.objective.ObjectiveStatus
import library.data.store.base.ObjectiveDataStore
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class ObjectiveDataStoreImpl(private val objectiveDao: ObjectiveDao) : ObjectiveDataStore {

    /**
     * The emitted Long is whatever the DAO insert returns for the new ObjectiveData row.
     */
    override fun createNewObjective(title: String): Single<Long> = Single.defer {
        insertObjective(title)
    }

    override fun createObjectiveEvents(events: List<ObjectiveEventEntity>) = Completable.defer {
        insertObjectiveEvents(events)
    }

    /**
     * The eventId argument is handed on as the objective id, so all events of that objective are
     * removed.
     */
    override fun deleteAllObjectiveEvents(eventId: Long) = Completable.defer {
        deleteObjectiveEventsFor(eventId)
    }

    override fun streamEventDaysForObjective(id: Long): Flowable<List<DayOfWeek>> =
        Flowable.defer {
            mapEventWeekdays(id)
        }

    override fun streamObjectiveById(id: Long, date: LocalDate): Flowable<ObjectiveEntity> = Flowable.defer {
        findObjectiveByIdAndDate(id, date)
    }

    override fun streamUnaccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>> =
        Flowable.defer { mapUnaccomplishedForDay(date) }

    override fun updateObjective(objectiveId: Long, objectiveTitle: String) = Completable.defer {
        updateObjectiveTitle(objectiveId, objectiveTitle)
    }

    override fun unaccomplishObjective(id: Long, date: LocalDate) =
        Completable.defer {
            deleteAccomplishedObjective(id, date)
        }

    override fun accomplishObjective(id: Long, date: LocalDate) = Completable.defer {
        insertAccomplishedObjective(id, date)
    }

    override fun streamAccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>> =
        Flowable.defer {
            mapAccomplishedForDay(date)
        }

    /**
     * Every row gets ACCOMPLISHED and the requested date, not a date read from the row.
     */
    private fun mapAccomplishedForDay(reference: LocalDate): Flowable<List<ObjectiveEntity>> =
        objectiveDao.getAccomplishedObjectivesForDay(reference)
            .map { it.toAccomplishedObjectiveEntities(reference) }

    private fun List<ObjectiveData>.toAccomplishedObjectiveEntities(reference: LocalDate) = map {
        ObjectiveEntity(it.id, it.title, reference, ObjectiveStatus.ACCOMPLISHED)
    }

    /**
     * Each event row shrinks to its repeat weekday, and the order and any duplicates are kept.
     */
    private fun mapEventWeekdays(objectiveId: Long): Flowable<List<DayOfWeek>> =
        objectiveDao.getObjectedEventsByObjectiveId(objectiveId).map { list -> list.toWeekdayList() }

    private fun findObjectiveByIdAndDate(
        objectiveId: Long,
        reference: LocalDate
    ): Flowable<ObjectiveEntity> {
        // The filter drops empty emissions, so an unknown id emits nothing for that update; it
        // also ensures toObjectiveEntity never yields null, which RxJava map would reject as an
        // error.
        return objectiveDao.getObjectiveByIdAndDate(objectiveId, reference)
            .filter(NonEmptyListPredicate).map { it.toObjectiveEntity(reference) }

    }


    /**
     * A stateless singleton, so one predicate instance serves every call.
     */
    private object NonEmptyListPredicate : Predicate<List<ObjectiveDetailData>> {
        override fun test(t: List<ObjectiveDetailData>) = t.isNotEmpty()
    }

    private fun List<ObjectiveEventData>.toWeekdayList() = map { it.repeatWeekday }

    // An objective without an accomplished entry for the date is still open.
    private fun List<ObjectiveDetailData>.toObjectiveEntity(reference: LocalDate): ObjectiveEntity? =
        firstOrNull()?.run {
            // Only the first row is read: a non-null accomplished value gives ACCOMPLISHED, and
            // null gives OPEN.
            if (accomplished == null) ObjectiveEntity(
                objective_id,
                title,
                reference,
                ObjectiveStatus.OPEN
            ) else ObjectiveEntity(
                objective_id,
                title,
                reference,
                ObjectiveStatus.ACCOMPLISHED
            )

        }

    /**
     * The weekday of the date is passed along with it, so a Monday date also sends MONDAY to the
     * query.
     */
    private fun mapUnaccomplishedForDay(reference: LocalDate) =
        objectiveDao.getUnaccomplishedObjectivesForDay(reference, reference.dayOfWeek)
            .map { it.toOpenObjectiveEntities(reference) }

    private fun List<ObjectiveData>.toOpenObjectiveEntities(reference: LocalDate) = map {
        ObjectiveEntity(it.id, it.title, reference, ObjectiveStatus.OPEN)
    }

    /**
     * The record stores the objective id, the day and a true flag.
     */
    private fun insertAccomplishedObjective(objectiveId: Long, reference: LocalDate) =
        objectiveDao.insertAccomplishedObjective(
            ObjectiveHistoryData(
                objectiveId,
                reference,
                true
            )
        )

    /**
     * Deletion is keyed on the objective id and day together, which matches how the accomplishment
     * was inserted.
     */
    private fun deleteAccomplishedObjective(objectiveId: Long, reference: LocalDate) =
        objectiveDao.deleteAccomplishedObjective(
            IdAndDate(
                objectiveId,
                reference
            )
        )

    /**
     * firstOrError takes just the current snapshot, so the Completable ends instead of following
     * the stream, and a stream that completes without emitting fails with NoSuchElementException.
     */
    private fun deleteObjectiveEventsFor(objectiveId: Long) =
        objectiveDao.getObjectedEventsByObjectiveId(objectiveId)
            .firstOrError().flatMapCompletable { deleteEvents(it) }

    private fun deleteEvents(objectiveEvents: List<ObjectiveEventData>) = objectiveDao.deleteObjectiveEvents(objectiveEvents)

    private fun insertObjectiveEvents(events: List<ObjectiveEventEntity>) = objectiveDao.insertObjectEvents(events.toObjectiveEventData())

    /**
     * Id, objective id and weekday are copied field for field.
     */
    private fun List<ObjectiveEventEntity>.toObjectiveEventData() =
        map { ObjectiveEventData(it.id, it.objectiveId, it.weekDay) }

    private fun updateObjectiveTitle(objectiveId: Long, objectiveTitle: String) =
        objectiveDao.updateObjectiveById(ObjectiveTitleData(objectiveId, objectiveTitle))

    /**
     * The id is passed as 0, and the date is today by the system clock.
     */
    private fun insertObjective(title: String) =
        objectiveDao.insertObjective(ObjectiveData(0, title, LocalDate.now()))
}
