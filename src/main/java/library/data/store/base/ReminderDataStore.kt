/*
 * Declares storage for ReminderEntity records: a Flowable of all custom reminders, a Flowable of
 * one by id, two insert variants and a Completable delete.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.reminder.ReminderEntity
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

interface ReminderDataStore {
    fun streamCustomReminder(): Flowable<List<ReminderEntity>>
    fun streamCustomReminder(id: Long): Flowable<ReminderEntity>
    /**
     * Both inserts take the id and createdAt from the caller and return the stored ReminderEntity
     * as a Single.
     */
    fun insertSingular(
        id: Long,
        title: String,
        body: String,
        dateTime: LocalDateTime,
        createdAt: LocalDateTime
    ): Single<ReminderEntity>

    /**
     * A daily reminder takes a LocalTime plus a list of DayOfWeek values instead of one
     * LocalDateTime.
     */
    fun insertDaily(
        id: Long,
        title: String,
        body: String,
        time: LocalTime,
        days: List<DayOfWeek>,
        createdAt: LocalDateTime
    ): Single<ReminderEntity>

    fun deleteReminder(reminderId: Long): Completable
}
