/*
 * Passes the enabled flag straight to ReminderScheduler and returns its Completable unchanged.
 */
package de.velrato.checkpoints.notification

import io.reactivex.Completable

class ReminderSyncController(private val syncEngine: ReminderScheduler) {

    fun setRemindersEnabled(enabled: Boolean): Completable {
        return syncEngine.updateReminders(enabled)
    }
}
