/*
 * Maps job tags to job instances by prefix; a tag that starts with neither prefix yields null, so
 * no job is created for it.
 */
package de.velrato.checkpoints.notification

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import feature.reminder.notification.ReminderNotificationJob

class ReminderJobCreator : JobCreator {
    override fun create(tag: String): Job? {
        return when {
            tag.startsWith("reminder") -> ReminderNotificationJob()
            tag.startsWith("substitution") -> SubstitutionReminderJob()
            else -> null
        }
    }
}
