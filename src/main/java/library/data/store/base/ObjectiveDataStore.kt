/*
 * Declares storage for ObjectiveEntity records and their ObjectiveEventEntity entries. Reads are
 * scoped to a LocalDate and split into accomplished and unaccomplished lists. Accomplishment is
 * toggled per id and date. Events are written in bulk and deleted all at once.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.objective.ObjectiveEntity
import library.data.entity.objective.ObjectiveEventEntity
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

interface ObjectiveDataStore {


    /**
     * Both day reads return a Flowable, so the lists can emit again after accomplishObjective or
     * unaccomplishObjective.
     */
    fun streamUnaccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>>


    fun streamAccomplishedObjectivesForDay(date: LocalDate): Flowable<List<ObjectiveEntity>>


    fun accomplishObjective(id: Long, date: LocalDate): Completable


    fun unaccomplishObjective(id: Long, date: LocalDate): Completable


    /**
     * Unlike the other writes, creation returns a Single that emits a Long.
     */
    fun createNewObjective(title: String): Single<Long>

    /**
     * The single-objective read also takes a date, as the accomplishment calls do.
     */
    fun streamObjectiveById(id: Long, date: LocalDate): Flowable<ObjectiveEntity>

    fun updateObjective(objectiveId: Long, objectiveTitle: String): Completable

    fun deleteAllObjectiveEvents(eventId: Long): Completable

    fun createObjectiveEvents(events: List<ObjectiveEventEntity>): Completable

    /**
     * Yields DayOfWeek values rather than dates.
     */
    fun streamEventDaysForObjective(id: Long): Flowable<List<DayOfWeek>>
}
