/*
 * Room data access for single intake events, read by id or as a newest-first list and written or
 * removed one at a time.
 */
package library.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.e_2
import io.reactivex.r
import library.storage.db.model.IntakeEventData

@Dao
abstract class IntakeEventDao {

    @Query("SELECT * FROM intake_events WHERE intake_event_id = :intakeEventId LIMIT 1")
    abstract fun getIntakeEventById(intakeEventId: Long): r<IntakeEventData>

    /**
     * Sorted by eventDate descending, so the newest event comes first.
     */
    @Query("SELECT * FROM intake_events ORDER BY eventDate DESC")
    abstract fun getAllIntakeEvents(): e_2<List<IntakeEventData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIntakeEvent(intakeEvent: IntakeEventData): Completable

    /**
     * Matches the row by the event's primary key.
     */
    @Delete
    abstract fun deleteIntakeEvent(intakeEvent: IntakeEventData): Completable
}
