/*
 * Runs a substitution reminder as a one-off exact job that schedules its own next run.
 * scheduleSubstitutionNotification stores the reminder's fields as job extras and sets the delay
 * to its next notification time. When the job fires, onRunJob reads the extras back and looks up
 * the scheduled intake events at today's event time. It posts a notification unless the first
 * event found is taken or skipped, and then schedules the same reminder again. The tag it uses
 * matches a prefix that ReminderJobCreator checks.
 */
package de.velrato.checkpoints.notification

import androidx.core.app.NotificationManagerCompat
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import de.velrato.checkpoints.notification.util.SubstitutionNotificationBuilder
import library.data.entity.intake.IntakeEventEntity
import library.data.store.base.ScheduleDataStore
import library.data.usecase.IntakeEventAction
import library.data.util.sanitize
import library.data.util.toMillis
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import timber.log.Timber
import feature.tracking.notification.SubstitutionNotificationItem
import java.util.Random

class SubstitutionReminderJob : Job(), KoinComponent {

    companion object {

        /**
         * Returns the delay until the next occurrence of [reminderTime], today or tomorrow.
         */
        private fun calculateDelay(reminderTime: LocalTime): Long {

            val todayReminderDateTime = LocalDate
                .now()
                .atTime(reminderTime)
            val now = LocalDateTime.now()
            // isAfter is strict, so a reminder time equal to or earlier than now moves to
            // tomorrow. Example: for 08:00 at 09:30 the target is tomorrow 08:00 and the delay is
            // 81,000,000 ms; at 07:00 the target is today, with a delay of 3,600,000 ms.
            val nextReminderDateTime =
                if (todayReminderDateTime.isAfter(now)) todayReminderDateTime else todayReminderDateTime.plusDays(1)
            // The tree count checks skip building the log strings when no Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.d("Next notification time is $todayReminderDateTime")
            }
            return calculateDelay(nextReminderDateTime, now.toMillis())
        }

        private fun calculateDelay(reminderDateTime: LocalDateTime, referenceNow: Long): Long {
            val targetMilli = reminderDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            if (Timber.treeCount() > 0) {
                Timber.d(
                    "Reference now is: $referenceNow and targetMilli is: $targetMilli"
                )
            }
            if (Timber.treeCount() > 0) {
                Timber.d(
                    "Calculated milliseconds until reminder: ${targetMilli - referenceNow}"
                )
            }
            return targetMilli - referenceNow
        }

        /**
         * Schedules a one-off job at the reminder's next notification time.
         */
        fun scheduleSubstitutionNotification(reminder: SubstitutionNotificationItem) {
            if (Timber.treeCount() > 0) {
                Timber.d("Schedule Notification $reminder")
            }
            val time = LocalTime.of(reminder.notificationHour, reminder.notificationMinute)
            val delay = calculateDelay(time)
            // Every substitution reminder uses this same tag, and with update-current off,
            // scheduling does not replace jobs already pending under it.
            JobRequest.Builder("substitution")
                .setExtras(reminder.toPersistableBundle())
                .setUpdateCurrent(false)
                .setExact(delay)
                .build()
                .schedule()
        }

    }

    private val intakeRepository: ScheduleDataStore by inject()

    /**
     * Used to create a new notification on the system.
     */
    private fun buildNotification(
        intakeId: Long,
        eventTime: Long,
        amount: Double,
        unit: String,
        product: String
    ) {
        // The id is random in the range 100 to Integer.MAX_VALUE - 1, so repeated notifications
        // are unlikely to replace one another.
        val id = Random().nextInt(Integer.MAX_VALUE - 100) + 100
        val mNotificationBuilder = SubstitutionNotificationBuilder(
            intakeId,
            eventTime,
            amount,
            unit,
            product
        ).buildNotification(context)

        NotificationManagerCompat.from(context).notify(id, mNotificationBuilder.build())
    }

    override fun onRunJob(jobParams: Params): Result {
        val substitutionParams = params.extras.toSubstitutionNotificationItem()
        val time = LocalDateTime.now()
            .withHour(substitutionParams.eventHour)
            .withMinute(substitutionParams.eventMinute)
            .sanitize()
        // blockingGet waits for the store on the job's thread, so the job returns its result only
        // after this lookup completes.
        val scheduledIntakeEvents =
            intakeRepository.getScheduledIntakeEventOnce(
                substitutionParams.intakeId,
                time
            ).blockingGet()

        if (isNotificationNecessary(scheduledIntakeEvents)) {
            buildNotification(
                substitutionParams.intakeId,
                time.toMillis(),
                substitutionParams.amount,
                substitutionParams.medicineType,
                substitutionParams.product
            )
        }

        // Rescheduling happens whether or not a notification was posted, which keeps the reminder
        // recurring.
        scheduleSubstitutionNotification(substitutionParams)
        return Result.SUCCESS
    }

    /**
     * A notification is needed when no event is scheduled yet or the first one is still upcoming or overdue.
     */
    private fun isNotificationNecessary(entityList: List<IntakeEventEntity.ScheduledIntakeEventEntity>) =
        entityList.isEmpty() || entityList.first().action.let {
            // Only the first event's action decides the result; of the four actions covered,
            // upcoming and overdue events still need a reminder.
            when (it) {
                IntakeEventAction.UPCOMING -> true
                IntakeEventAction.OVERDUE -> true
                IntakeEventAction.TAKEN -> false
                IntakeEventAction.SKIPPED -> false
            }
        }
}
