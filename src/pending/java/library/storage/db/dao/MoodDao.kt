/*
 * Room data access for mood entries and their selected reasons, mirroring CravingDao's shape.
 * Reasons are craving_trigger rows linked through the selected_mood_reason join table. The joined
 * reads return one row per mood and reason pair, with null reason fields for a mood without
 * reasons. The trigger table and its user-entered query are the same ones CravingDao uses, so
 * triggers inserted here also appear there.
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
import library.storage.db.model.CravingTriggerData
import library.storage.db.model.MoodData
import library.storage.db.model.MoodEntryRelation
import library.storage.db.model.SelectedMoodReason

@Dao
abstract class MoodDao {

    /**
     * LEFT OUTER joins keep a mood with no reasons as one row with null trigger fields; an unknown
     * id gives an empty list.
     */
    @Query("SELECT moods.*, craving_trigger.*, craving_trigger.category FROM moods " +
            "LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id " +
            "LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id " +
            "WHERE moods.mood_id = :moodId")
    abstract fun getMoodWithTriggers(moodId: Long): r<List<MoodEntryRelation>>

    /**
     * Returns rows for all moods, one per mood and reason pair, for callers to group.
     */
    @Query("SELECT moods.*, craving_trigger.*, craving_trigger.category FROM moods " +
            "LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id " +
            "LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id")
    abstract fun getAllMoodsWithTriggers(): e_2<List<MoodEntryRelation>>

    /**
     * ABORT fails on an existing key and otherwise returns the new row id; insertMoodReplace
     * instead overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertMood(mood: MoodData): r<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMoodReplace(mood: MoodData): Completable

    @Query("DELETE FROM moods WHERE mood_id = :moodId")
    abstract fun deleteMoodById(moodId: Long): Completable

    /**
     * Collects the reasons used by all moods on the latest entryDate. GROUP BY removes repeats,
     * and HAVING removes the null row from moods without reasons.
     */
    @Query("SELECT craving_trigger.* FROM moods " +
            "LEFT OUTER JOIN selected_mood_reason on selected_mood_reason.mood_id = moods.mood_id " +
            "LEFT OUTER JOIN craving_trigger on selected_mood_reason.trigger_id = craving_trigger.craving_trigger_id " +
            "WHERE moods.entryDate = (SELECT MAX(moods.entryDate) FROM moods) GROUP BY craving_trigger_id " +
            "HAVING craving_trigger_id IS NOT NULL")
    abstract fun getLatestTriggers(): e_2<List<CravingTriggerData>>

    @Query("SELECT * FROM craving_trigger WHERE craving_trigger.userEntered = 1 AND craving_trigger.visible = 1")
    abstract fun getUserEnteredTriggers(): e_2<List<CravingTriggerData>>

    /**
     * IGNORE keeps an existing trigger unchanged, and Room returns -1 for the skipped insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTriggerIgnore(trigger: CravingTriggerData): r<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTrigger(trigger: CravingTriggerData): r<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSelectedReason(selectedReason: SelectedMoodReason): Completable

    /**
     * Link rows are matched by primary key.
     */
    @Delete
    abstract fun deleteSelectedReasons(selectedReasons: List<SelectedMoodReason>): Completable

    /**
     * Returns only the link rows for one mood, without trigger details.
     */
    @Query("SELECT * FROM selected_mood_reason WHERE selected_mood_reason.mood_id = :moodId")
    abstract fun getSelectedReasons(moodId: Long): r<List<SelectedMoodReason>>
}
