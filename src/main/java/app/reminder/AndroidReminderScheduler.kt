/*
 * Schedules and cancels reminder notifications through the android-job JobManager by turning
 * reminder entities into ReminderNotificationJob calls. scheduleReminder dispatches on the entity
 * subtype to a one-off job or a cyclic job. Both kinds carry the same reminder tag, and that
 * shared tag is what lets cancelAll remove them together. The job work is wrapped in
 * Completable.fromAction, so it runs only when the caller subscribes.
 */
package app.reminder

import android.content.Context
import com.evernote.android.job.JobManager
import feature.reminder.notification.ReminderNotificationJob
import library.core.notification.NotificationChannelManager
import library.core.notification.NotificationType
import library.data.entity.reminder.CyclicReminderEntity
import library.data.entity.reminder.ReminderEntity
import library.data.entity.reminder.SingularReminderEntity
import library.data.provider.ReminderScheduler
import io.reactivex.Completable
import timber.log.Timber

class AndroidReminderScheduler(
    private val context: Context,
    private val notificationChannelManager: NotificationChannelManager
) : ReminderScheduler {

    override fun scheduleReminder(reminderEntity: ReminderEntity): Completable {
        Timber.d("Got scheduling request for $reminderEntity")
        // This runs at call time rather than on subscription, so the general channel exists before
        // any job built from this request can post to it.
        notificationChannelManager.initChannel(NotificationType.GENERAL)
        // With no else branch, this when compiles only because ReminderEntity's subclasses are
        // limited to these two.
        return when (reminderEntity) {
            is SingularReminderEntity -> scheduleSingular(reminderEntity)
            is CyclicReminderEntity -> scheduleCyclic(reminderEntity)
        }
    }

    override fun cancelAll(): Completable {
        return Completable.fromAction { cancelAllReminders() }
    }

    private fun cancelAllReminders() {
        // This removes singular and cyclic jobs alike, because both scheduling paths use this one
        // tag.
        JobManager.instance().cancelAllForTag(ReminderNotificationJob.REMINDER_TAG)
        Timber.d("Cancel reminder with tag: ${ReminderNotificationJob.REMINDER_TAG}")
    }

    private fun scheduleSingular(reminder: SingularReminderEntity) =
        Completable.fromAction { scheduleSingularJob(reminder) }

    private fun scheduleCyclic(reminder: CyclicReminderEntity) =
        Completable.fromAction { scheduleCyclicJob(reminder) }

    private fun scheduleSingularJob(entity: SingularReminderEntity) {
        ReminderNotificationJob.scheduleOneOff(
            reminderId = entity.id.toInt(),
            tag = ReminderNotificationJob.REMINDER_TAG,
            title = entity.title,
            body = entity.body,
            dateTime = entity.dateTime
        )
    }

    private fun scheduleCyclicJob(entity: CyclicReminderEntity) {
        ReminderNotificationJob.scheduleCyclic(
            reminderId = entity.id.toInt(),
            tag = ReminderNotificationJob.REMINDER_TAG,
            title = entity.title,
            body = entity.body,
            time = entity.time,
            days = entity.days
        )
    }
}
