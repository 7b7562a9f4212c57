/*
 * Keeps reminder jobs in line with the notification setting. updateReminders always cancels
 * existing reminders first, directly at call time. When notifications are enabled, it then fetches
 * the notifications for the next 24 hours and schedules one SubstitutionReminderJob for each
 * entry, mapping each entry with SubstitutionItemMapper. That fetch-and-schedule work is returned
 * to the caller as a Completable.
 */
package de.velrato.checkpoints.notification

import com.evernote.android.job.JobManager
import feature.tracking.mapper.SubstitutionItemMapper
import io.reactivex.Completable
import library.data.usecase.GetNotificationsForNext24hOnce
import timber.log.Timber

class ReminderScheduler(
    private val getActiveNotifications: GetNotificationsForNext24hOnce,
    private val subNotifItem: SubstitutionItemMapper,
) {

    /**
     * Each fetched entity is mapped to a substitution item and scheduled. The list produced by map
     * is discarded, so the completion signal carries no data, and an empty list schedules nothing.
     */
    private fun rescheduleNotifications(): Completable {
        return getActiveNotifications
            .invoke(Unit)
            .l { list ->
                list.map { intakeEventEntity ->
                    SubstitutionReminderJob.schedule(subNotifItem.toSubstitutionItem(intakeEventEntity))
                }
                Completable.complete()
            }
    }

    fun updateReminders(enableNotifications: Boolean): Completable {
        // Cancel all reminders from the JobManager
        cancelAllReminders()

        // Because cancelling already ran above, the disabled branch only has to return a completed
        // Completable.
        return if (enableNotifications) {
            if (Timber.g() > 0) {
                Timber.b(null, "Reschedule reminder because notifications are active")
            }
            rescheduleNotifications()
        } else {
            if (Timber.g() > 0) {
                Timber.b(null, "Don't reschedule notifications because they are deactivated")
            }
            Completable.complete()
        }
    }

    private fun cancelAllReminders() {
        if (Timber.g() > 0) {
            Timber.b(null, "Cancel all reminders from the JobManager")
        }
        ReminderJobCreator.ReminderTags.getTags().forEach { tag ->
            JobManager.instance().e()
        }
    }
}
