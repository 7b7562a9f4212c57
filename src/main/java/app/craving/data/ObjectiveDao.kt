/*
 * Declares reads and writes for objectives, their events and the days they were accomplished.
 * Reads are Flowables keyed by a LocalDate or an objective id, so they keep emitting lists. Writes
 * return a Completable, except insertObjective, which gives one Long through a Single.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.ObjectiveData
import app.data.entity.ObjectiveEventData
import app.data.entity.ObjectiveHistoryData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Objectives, the weekdays they repeat on and the days they were accomplished. Implemented by
 * [ObjectiveDaoImpl].
 */
@Dao
abstract class ObjectiveDao {
    abstract fun deleteAccomplishedObjective(idAndDate: IdAndDate): Completable
    abstract fun deleteObjectiveEvents(events: List<ObjectiveEventData>): Completable
    abstract fun getAccomplishedObjectivesForDay(day: LocalDate): Flowable<List<ObjectiveData>>
    abstract fun getObjectedEventsByObjectiveId(objectiveId: Long): Flowable<List<ObjectiveEventData>>
    abstract fun getObjectiveByIdAndDate(objectiveId: Long, day: LocalDate): Flowable<List<ObjectiveDetailData>>
    /**
     * The date and a weekday are passed separately, and nothing in this signature checks that the
     * weekday belongs to that date. For example, a Monday date could arrive with TUESDAY.
     */
    abstract fun getUnaccomplishedObjectivesForDay(day: LocalDate, dayOfWeek: DayOfWeek): Flowable<List<ObjectiveData>>
    abstract fun insertAccomplishedObjective(history: ObjectiveHistoryData): Completable
    abstract fun insertObjectEvents(events: List<ObjectiveEventData>): Completable
    abstract fun insertObjective(objective: ObjectiveData): Single<Long>
    abstract fun updateObjectiveById(title: ObjectiveTitleData): Completable
}
