/*
 * Room data access for objectives, the weekdays they repeat on and their per-day results. An
 * objective sits in objectives, each repeat weekday in an objective_events row, and each day's
 * outcome in an objective_history row keyed by objective and date. The pending query combines all
 * three. Partial classes whose columns match the tables let title updates and history deletes
 * touch only key and chosen columns.
 */
package library.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.e_2
import io.reactivex.r
import library.storage.db.model.DayOfWeekConverter
import library.storage.db.model.LocalDateConverters
import library.storage.db.model.ObjectiveData
import library.storage.db.model.ObjectiveEventData
import library.storage.db.model.ObjectiveHistoryData
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

@Dao
abstract class ObjectiveDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjective(objective: ObjectiveData): r<Long>

    /**
     * Room matches the row by IdAndDate's objectiveId and date, which together form
     * objective_history's primary key.
     */
    @Delete(entity = ObjectiveHistoryData::class)
    @TypeConverters(LocalDateConverters::class)
    abstract fun deleteObjectiveHistory(objectiveHistory: IdAndDate): Completable

    /**
     * REPLACE overwrites events with the same key; deleteObjectiveEvents matches by each event's
     * key.
     */
    @Insert(entity = ObjectiveEventData::class, onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjectiveEvents(objectiveEvents: List<ObjectiveEventData>): Completable

    @Delete(entity = ObjectiveEventData::class)
    abstract fun deleteObjectiveEvents(objectiveEvents: List<ObjectiveEventData>): Completable

    @Query("SELECT * FROM objective_events WHERE objectiveId = :id")
    abstract fun getObjectiveEvents(id: Long): e_2<List<ObjectiveEventData>>

    /**
     * An objective is pending when it repeats on the given weekday, was created on or before the
     * date, and has no history row for that date. For example, an objective created on a Monday
     * with a MONDAY event is pending the next Monday until a history row for that date exists.
     * weekday is not derived from date, so callers pass the date's own day of week.
     */
    @Query("SELECT * FROM objectives INNER JOIN objective_events ON " +
            "objective_id = objective_events.objectiveId LEFT JOIN objective_history ON " +
            "objective_id = objective_history.objectiveId AND objective_history.date = :date " +
            "WHERE objective_history.objectiveId is NULL AND repeatWeekday = :weekday AND " +
            "creationDate <= :date")
    @TypeConverters(LocalDateConverters::class, DayOfWeekConverter::class)
    abstract fun getPendingObjectivesForDay(
        date: LocalDate,
        weekday: DayOfWeek
    ): e_2<List<ObjectiveData>>

    /**
     * Because the key is objectiveId and date, recording the same day again overwrites the
     * accomplished flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjectiveHistory(objectiveHistory: ObjectiveHistoryData): Completable

    /**
     * Only the title column is written, for the row whose objective_id equals the given id.
     */
    @Update(entity = ObjectiveData::class)
    abstract fun updateObjectiveTitle(objectiveTitle: ObjectiveTitleData): Completable

    /**
     * The LEFT JOIN keeps the objective when no history exists for that date, leaving accomplished
     * null. An unknown id gives an empty list.
     */
    @Query("SELECT objective_id, title, accomplished FROM objectives LEFT JOIN objective_history ON " +
            "objective_id = objectiveId AND objective_history.date = :date WHERE objective_id = :id")
    @TypeConverters(LocalDateConverters::class)
    abstract fun getObjectiveDetail(id: Long, date: LocalDate): e_2<List<ObjectiveDetailData>>

    /**
     * Only history rows marked accomplished on that date are returned, each joined to its
     * objective's columns.
     */
    @Query("SELECT * FROM objective_history LEFT JOIN objectives ON " +
            "objective_id = objectiveId WHERE date = :date AND accomplished = 1")
    @TypeConverters(LocalDateConverters::class)
    abstract fun getAccomplishedObjectives(date: LocalDate): e_2<List<ObjectiveData>>
}
