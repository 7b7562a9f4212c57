package app.craving.data

import androidx.room.Dao
import androidx.room.Transaction
import app.data.entity.ReminderData
import app.data.entity.ReminderTimeData
import app.data.entity.ReminderWithTimes
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.LocalTime

/**
 * Custom reminders with their time of day. Implemented by [ReminderRoomDao].
 */
@Dao
abstract class ReminderDao2 {
    abstract fun deleteReminder(id: Long): Completable
    abstract fun getReminderWithTimes(id: Long): Single<ReminderWithTimes>
    abstract fun insertReminder(reminder: ReminderData): Long
    abstract fun insertReminderTime(reminderTime: ReminderTimeData)
    abstract fun streamReminderWithTimes(): Flowable<List<ReminderWithTimes>>
    abstract fun streamReminderWithTimes(id: Long): Flowable<ReminderWithTimes>

    /** Writes the reminder, then its time of day; returns the reminder's id. */
    @Transaction
    open fun insertReminderAndData(reminder: ReminderData, time: LocalTime): Long {
        val id = insertReminder(reminder)
        insertReminderTime(ReminderTimeData(0, id, time))
        return id
    }
}
