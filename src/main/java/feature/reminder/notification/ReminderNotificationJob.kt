/*
 * Schedules and runs reminder notifications as exact jobs with the android-job library.
 * scheduleOneOff and scheduleCyclic pack the title, body, id, tag and repeat data into a
 * PersistableBundleCompat and enqueue a one-shot job. When that job fires, onRunJob reads the same
 * keys back and posts a notification if today is in the stored days, or if no days are stored. For
 * cyclic reminders it then schedules the next run itself, so a cyclic reminder is a chain of
 * one-shot jobs. The extra keys written by the two schedulers must match the ones read in
 * onRunJob.
 */
package feature.reminder.notification

import androidx.core.app.NotificationManagerCompat
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import library.core.navigation.NavigationProvider
import library.data.util.toMillis
import timber.log.Timber
import app.reminder.ReminderNotificationBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

class ReminderNotificationJob : Job(), KoinComponent {

    companion object {
        /** Tag prefix of every reminder job; ReminderJobCreator matches it. */
        const val REMINDER_TAG = "reminder"

        /**
         * Turns the local date-time into epoch millis in the device's default zone and subtracts
         * the reference time. For example, a reminder at 10:00:05 with now at 10:00:00 gives 5000.
         * A moment that has already passed gives zero or a negative value.
         */
        private fun millisUntil(reminderDateTime: LocalDateTime, referenceNow: Long): Long {
            val reminderMillis =
                reminderDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val delayMillis = reminderMillis - referenceNow
            Timber.d("Calculated milliseconds until reminder: $delayMillis")
            return delayMillis
        }

        // Uses today's occurrence of the time, or tomorrow's if it is not in the future.
        private fun delayUntilTime(reminderTime: LocalTime): Long {
            var reminderDateTime = LocalDate.now().atTime(reminderTime)
            val now = LocalDateTime.now()
            // isAfter is false for an equal time too, so a reminder exactly at now moves to
            // tomorrow. For example, 08:00 computed at 09:30 becomes tomorrow 08:00, about 22.5
            // hours away.
            if (!reminderDateTime.isAfter(now)) reminderDateTime = reminderDateTime.plusDays(1)
            val referenceNow = now.toMillis()
            return millisUntil(reminderDateTime, referenceNow)
        }

        /**
         * setExact fires the job once after the delay. With setUpdateCurrent(false), pending jobs
         * with the same tag are not cancelled, so scheduling again adds a job rather than
         * replacing one.
         */
        private fun enqueueJob(reminderId: Int, tag: String, delayMillis: Long, reminderExtras: PersistableBundleCompat) {
            JobRequest.Builder(tag)
                .setExact(delayMillis)
                .setExtras(reminderExtras)
                .setUpdateCurrent(false)
                .build()
                .schedule()
        }

        fun scheduleOneOff(
            reminderId: Int,
            tag: String,
            title: String,
            body: String,
            dateTime: LocalDateTime,
        ) {
            Timber.d("Start scheduling process for: $reminderId - $title - $body - $dateTime")
            // One-off extras carry no hour, minute or days. onRunJob therefore sees null days and
            // always notifies, and it skips rescheduling because is_repeating is false.
            val reminderExtras = PersistableBundleCompat().apply {
                putString("reminder_title", title)
                putString("reminder_body", body)
                putInt("reminder_id", reminderId)
                putBoolean("is_repeating", false)
                putString("tag", tag)
            }
            val millis = millisUntil(dateTime, System.currentTimeMillis())
            // Times that are now or already past are dropped instead of firing at once.
            if (millis > 0) {
                Timber.d("Scheduled one-off reminder at $dateTime")
                enqueueJob(reminderId, tag, millis, reminderExtras)
            } else {
                Timber.d("Skipped on-off reminder because date is in the past: $dateTime")
            }
        }

        fun scheduleCyclic(
            reminderId: Int,
            tag: String,
            title: String,
            body: String,
            time: LocalTime,
            days: List<DayOfWeek>,
        ) {
            Timber.d("Start scheduling process for: $reminderId - $title - $body - $time")
            val reminderExtras = PersistableBundleCompat().apply {
                putString("reminder_title", title)
                putString("reminder_body", body)
                putInt("reminder_id", reminderId)
                putBoolean("is_repeating", true)
                putInt("reminder_hour", time.hour)
                putInt("reminder_minute", time.minute)
                putString("tag", tag)
                // Days are stored as ISO numbers, 1 for Monday through 7 for Sunday, and onRunJob
                // maps them back with DayOfWeek.of.
                putIntArray("reminder_days", days.map { it.value }.toIntArray())
            }
            // The job targets the next occurrence of the time whatever the weekday. Day filtering
            // happens only when the job runs, so the job wakes daily but notifies only on the
            // listed days.
            enqueueJob(reminderId, tag, delayUntilTime(time), reminderExtras)
            Timber.d("Scheduled cyclic reminder at $time")
        }
    }

    /**
     * Koin resolves this lazily, on first use inside onRunJob.
     */
    private val navigationProvider by inject<NavigationProvider>()

    override fun onRunJob(params: Params): Result {
        val reminderExtras = params.extras
        // The -1 and null defaults mark missing extras. The require checks below then throw
        // IllegalArgumentException and no notification is posted.
        val reminderId = reminderExtras.getInt("reminder_id", -1)
        val reminderTitle = reminderExtras.getString("reminder_title", null)
        val reminderBody = reminderExtras.getString("reminder_body", null)
        val isRepeating = reminderExtras.getBoolean("is_repeating", false)
        val tag = reminderExtras.getString("tag", null)
        val repeatingDays =
            reminderExtras.getIntArray("reminder_days")?.map { DayOfWeek.of(it) }
        Timber.d("Run job with extras: $reminderId - $tag - $reminderTitle - $reminderBody - $isRepeating")
        require(reminderId != -1)
        requireNotNull(reminderTitle)
        requireNotNull(reminderBody)
        requireNotNull(tag)
        if (repeatingDays == null || repeatingDays.contains(LocalDate.now().dayOfWeek)) {
            // The notification is keyed by tag plus id, so a later run with the same pair replaces
            // the notification already shown.
            NotificationManagerCompat.from(context).notify(
                tag,
                reminderId,
                ReminderNotificationBuilder(
                    reminderTitle,
                    reminderBody,
                    navigationProvider.getLaunchIntent()
                ).createBuilder(context).build()
            )
        }
        // Rescheduling runs even on days that were filtered out, which keeps the daily chain
        // alive. An empty days list never notifies but still reschedules.
        if (isRepeating) {
            requireNotNull(repeatingDays)
            val reminderTime = parseReminderTime(reminderExtras)
            Timber.d("Reschedule reminder with time: $reminderTime")
            scheduleCyclic(
                reminderId, tag, reminderTitle, reminderBody, reminderTime, repeatingDays
            )
        }
        return Result.SUCCESS
    }

    /**
     * Reads the hour and minute written by scheduleCyclic. LocalTime.of throws for values out of
     * range, and seconds are always zero.
     */
    private fun parseReminderTime(reminderExtras: PersistableBundleCompat): LocalTime {
        val hour = reminderExtras.getInt("reminder_hour", -1)
        val minute = reminderExtras.getInt("reminder_minute", -1)
        require(hour != -1)
        require(minute != -1)
        return LocalTime.of(hour, minute)
    }
}
