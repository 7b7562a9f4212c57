/*
 * Checks when reminder jobs become due and that they can be removed, under Robolectric with the
 * app's started application. A cyclic reminder is scheduled directly through
 * ReminderNotificationJob, while singular and cyclic ones also go through
 * AndroidReminderScheduler. Each check then reads back the JobManager's requests under the
 * reminder tag. Jobs are cancelled before and after every test and Koin is stopped afterwards, so
 * each test begins with an empty job queue and a fresh dependency context. Only jobs whose title
 * extra is one of the test's own titles count.
 */
package feature.reminder

import app.reminder.AndroidReminderScheduler
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import feature.reminder.notification.ReminderNotificationJob
import library.core.notification.NotificationChannelManager
import library.data.entity.reminder.CyclicReminderEntity
import library.data.entity.reminder.SingularReminderEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import de.velrato.checkpoints.StartedApplication
import org.koin.core.context.stopKoin
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class) // the app's JobManager, as the reminders use it
class ReminderRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Titles the tests give their reminders; reminderJobs keeps only jobs carrying one of them, so
     * jobs other code schedules under the same tag are ignored.
     */
    private val titles = listOf("Titel", "Vorbei", "Termin", "Woche")

    @Before
    fun setUp() {
        JobManager.instance().cancelAll()
    }

    @After
    fun tearDown() {
        JobManager.instance().cancelAll()
        stopKoin()
    }

    /** The jobs of this test's reminders (other tests' apps may still schedule their own). */
    private fun reminderJobs(): List<JobRequest> =
        JobManager.instance().getAllJobRequestsForTag(ReminderNotificationJob.REMINDER_TAG)
            .filter { it.extras.getString("reminder_title", null) in titles }

    /** Time from now until the single reminder job is due. */
    private fun delayOfOnlyJob(): Duration {
        val request = reminderJobs().single()
        // scheduledAt is when the request was scheduled and startMs its delay from then, so their
        // sum is the due wall-clock time; scheduled 1000 ms ago with a one-hour start, the result
        // is one hour minus one second.
        return Duration.ofMillis(request.scheduledAt + request.startMs - System.currentTimeMillis())
    }

    /**
     * Id 1, all seven days, and only the time of day of the given moment is kept, so the next
     * occurrence depends only on whether that time is still ahead today.
     */
    private fun scheduleCyclicAt(dateTime: LocalDateTime) = ReminderNotificationJob.scheduleCyclic(
        1, ReminderNotificationJob.REMINDER_TAG, "Titel", "Text", dateTime.toLocalTime(), DayOfWeek.values().toList()
    )

    @Test
    fun cyclicReminderIsDueAtTheNextOccurrenceOfItsTime() {
        // A time still ahead today: due today, in about an hour.
        scheduleCyclicAt(LocalDateTime.now().plusHours(1))
        val laterToday = delayOfOnlyJob()
        // The upper bound is exactly one hour because time has passed since now() was read; the
        // minute below it is slack for the test's own running time.
        assertTrue("$laterToday", laterToday > Duration.ofMinutes(59) && laterToday <= Duration.ofHours(1))

        // A time already past today: due tomorrow, in about 23 hours.
        JobManager.instance().cancelAll()
        // One hour before now has already passed today, so the next occurrence is tomorrow at that
        // time: 24 hours minus one, at most 23 hours away.
        scheduleCyclicAt(LocalDateTime.now().minusHours(1))
        val tomorrow = delayOfOnlyJob()
        assertTrue("$tomorrow", tomorrow > Duration.ofMinutes(22 * 60 + 59) && tomorrow <= Duration.ofHours(23))
    }

    @Test
    fun singleReminderIsScheduledOnlyWhenItsTimeIsAhead() {
        val scheduler = AndroidReminderScheduler(app, NotificationChannelManager(app))
        val now = LocalDateTime.now()
        // A singular reminder five minutes in the past must create no job at all.
        scheduler.scheduleReminder(SingularReminderEntity(now.minusMinutes(5), 1, "Vorbei", "", now)).blockingAwait()
        assertEquals(0, reminderJobs().size)

        scheduler.scheduleReminder(SingularReminderEntity(now.plusDays(2), 2, "Termin", "", now)).blockingAwait()
        val delay = delayOfOnlyJob()
        // Two days ahead, so the delay lies in the last hour below 48 hours.
        assertTrue("$delay", delay > Duration.ofHours(47) && delay <= Duration.ofHours(48))
    }

    @Test
    fun cancelAllRemovesSingleAndCyclicReminderJobs() {
        val scheduler = AndroidReminderScheduler(app, NotificationChannelManager(app))
        val now = LocalDateTime.now()
        scheduler.scheduleReminder(SingularReminderEntity(now.plusDays(1), 1, "Termin", "", now)).blockingAwait()
        scheduler.scheduleReminder(
            CyclicReminderEntity(now.toLocalTime(), listOf(DayOfWeek.MONDAY), 2, "Woche", "", now)
        ).blockingAwait()
        // Both kinds land under the same tag, so one query sees the singular and the cyclic job.
        assertEquals(2, reminderJobs().size)

        // A single cancelAll removes both, leaving no job with these titles.
        scheduler.cancelAll().blockingAwait()
        assertEquals(0, reminderJobs().size)
    }
}
