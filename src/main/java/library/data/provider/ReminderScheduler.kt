/*
 * Schedules one reminder entity or cancels all, each as a Completable.
 */
package library.data.provider

import io.reactivex.Completable

import library.data.entity.reminder.ReminderEntity

interface ReminderScheduler {
    fun scheduleReminder(reminderEntity: ReminderEntity): Completable
    fun cancelAll(): Completable
}
