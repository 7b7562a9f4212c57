/*
 * Drives the reminder tab of the real main activity through its Compose screens with
 * ComposeDriver, as a user would. The tests cover the list, the add and edit editor, deleting,
 * title validation, the advance reminder derived from a substitution schedule, and running a
 * scheduled job. Before each test MainActivity opens with onboarding marked finished and switches
 * to the reminder tab, then waits until the third default reminder is listed. The editor is a
 * separate ReminderDetailActivity built from the intent MainActivity started; closesAfter runs an
 * action, waits for that activity to finish and destroys it. Results are checked both on screen
 * and in the ReminderDataStore taken from Koin.
 */
package feature.reminder

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.timepicker.MaterialTimePicker
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import feature.reminder.detail.ReminderDetailActivity
import feature.reminder.notification.ReminderNotificationJob
import io.reactivex.schedulers.Schedulers
import library.core.preferences.AppSettings
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.ScheduleEntity
import library.data.interactor.ReminderInteractor
import library.data.repository.base.SubstitutionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.store.base.ReminderDataStore
import library.data.usecase.CreateActiveUserSubstitutionOnce
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import feature.reminder.ComposeDriver.click
import feature.reminder.ComposeDriver.clickIcon
import feature.reminder.ComposeDriver.settle
import feature.reminder.ComposeDriver.shows
import feature.reminder.ComposeDriver.tap
import feature.reminder.ComposeDriver.type

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h891dp")
class ReminderTest {

    private lateinit var start: ActivityController<MainActivity>
    private val main get() = start.get()

    @Before
    fun openReminders() {
        AppSettings.onboardingFinished = true
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.reminderFragment
        // Waiting for the third default reminder means the first-start defaults are saved and
        // listed before any test acts.
        settle { shows(main.getString(R.string.reminder_default_3_title)) }
    }

    @After
    fun tearDown() {
        // Jobs and the Koin context outlive the activity, so both are cleared for the next test.
        JobManager.instance().cancelAll()
        stopKoin()
    }

    /**
     * Titles of the stored custom reminders, read synchronously from the first emission of the
     * data store's stream.
     */
    private val storedTitles get() =
        GlobalContext.get().get<ReminderDataStore>().streamCustomReminder().blockingFirst().map { it.title }

    /** Opens the editor the list's last action started (FAB or a tapped row). */
    private fun editor(): ActivityController<ReminderDetailActivity> =
        Robolectric.buildActivity(ReminderDetailActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { settle { shows("DONE") } }

    private fun ActivityController<ReminderDetailActivity>.closesAfter(action: () -> Unit) {
        action()
        // Waits for the editor to finish itself, within ComposeDriver's time limit, then runs its
        // lifecycle down to destroyed.
        settle { get().isFinishing }
        pause().stop().destroy()
    }

    @Test
    fun firstStartSavedTheDefaultRemindersAndTheListShowsThemWithHelp() {
        assertTrue(shows(main.getString(R.string.reminder_default_1_title)))
        assertTrue(shows(main.getString(R.string.reminder_default_2_title)))
        assertTrue(shows(main.getString(R.string.reminder_default_3_title)))
        // The help dialog shows on this first visit of the tab.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun addAWeeklyReminderThenEditItsTitle() {
        val before = storedTitles.size
        // The add button is the first clickable node without text in the topmost Compose window.
        clickIcon(0) // the add button
        val add = editor()
        assertTrue(shows("Erinnerung anlegen"))
        type("Titel", "Wasser trinken")
        val today = LocalDate.now().dayOfWeek
        // Weekday labels in DayOfWeek order, Monday first, so the ordinal indexes them; plus(1)
        // wraps from Sunday to Monday, so today and tomorrow are always two different chips.
        val days = listOf("Mo", "Di", "Mi", "Do", "Fr", "Sa", "So")
        click(days[today.ordinal])
        click(days[today.plus(1).ordinal])
        // The time field is read-only and reacts to a real press, so tap sends touch events
        // instead of invoking a click action; the press opens a MaterialTimePicker.
        tap("Zeit")
        val picker = add.get().supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.hour = 7
        picker.minute = 15
        // Confirming through the picker's own OK button hands 7:15 to the editor.
        picker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        settle { shows("7:15") }
        add.closesAfter { click("DONE") }
        settle { shows("Wasser trinken") }
        // The list row describes the chosen time as "um 7:15".
        assertTrue(ComposeDriver.texts().any { it.contains("um 7:15") })

        click("Wasser trinken")
        val edit = editor()
        assertTrue(shows("Erinnerung bearbeiten"))
        edit.closesAfter {
            type("Titel", "Tee trinken")
            click("DONE")
        }
        settle { shows("Tee trinken") }
        assertFalse(shows("Wasser trinken"))
        // Editing replaced the title instead of adding a reminder: the count is one above the
        // start, from the add alone.
        assertEquals(before + 1, storedTitles.size)
    }

    @Test
    fun deleteAReminderAfterConfirming() {
        val title = "Arzttermin"
        // Stored straight through the interactor, the reminder reaches the list through the
        // store's stream.
        GlobalContext.get().get<ReminderInteractor>()
            .saveReminder(0, title, "", LocalDateTime.now().plusDays(3)).blockingAwait()
        settle { shows(title) }
        click(title)
        editor().closesAfter {
            // The second button without text is delete (index 0 is close), and it asks for
            // confirmation first.
            clickIcon(1) // close, then delete
            assertTrue(shows("Erinnerung löschen?"))
            click("LÖSCHEN")
        }
        // After confirming, the row leaves the list and the title leaves the store.
        settle { !shows(title) }
        assertFalse(title in storedTitles)
    }

    @Test
    fun anIntakeSoonAfterMidnightGetsItsAdvanceReminderTheEveningBefore() {
        val koin = GlobalContext.get()
        val intakeId = koin.get<CreateActiveUserSubstitutionOnce>().buildUseCaseObservable(
            CreateActiveUserSubstitutionOnce.Params(IntakeEntity(product = "Methadon", medicineType = "ml", type = IntakeEntityType.SUBSTITUTION))
        ).subscribeOn(Schedulers.io()).blockingGet()
        // The schedule starts a day ago, so it is already in force today.
        koin.get<SubstitutionRepository>().insertScheduleDataOnce(
            listOf(ScheduleEntity(0, 2.0, 1, 0, intakeId, LocalDateTime.now().minusDays(1)))
        ).subscribeOn(Schedulers.io()).blockingAwait()
        val preferences = koin.get<UserPreferenceRepository>()
        preferences.saveSubstitutionNotificationActiveOnce(true).blockingAwait()
        // The extra notification gets a two-hour lead, given in milliseconds.
        preferences.saveExtraNotificationActiveOnce(true, Duration.ofHours(2).toMillis()).blockingAwait()
        try {
            // The expected 23:00 is two hours before 1:00 of the following day; it is formatted in
            // the device's short localized style so the text matches whatever the locale writes.
            val advance = "Täglich um " + LocalTime.of(23, 0).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            settle { shows(advance) }
            assertTrue(shows(advance))
        } finally {
            // the notification settings live in a static model that the later tests share
            preferences.saveSubstitutionNotificationActiveOnce(false).blockingAwait()
            preferences.saveExtraNotificationActiveOnce(false, 0).blockingAwait()
        }
    }

    @Test
    fun anEmptyOrTooLongTitleIsRefused() {
        val before = storedTitles.size
        clickIcon(0)
        val add = editor()
        click("DONE")
        assertTrue(shows("Bitte gib einen Titel ein."))
        // Thirty-one characters exceed the title limit; the editor must stay open and nothing be
        // stored.
        type("Titel", "x".repeat(31))
        click("DONE")
        assertTrue(shows("Der Text ist zu lang."))
        assertFalse(add.get().isFinishing)
        assertEquals(before, storedTitles.size)
    }

    @Test
    fun runningTheScheduledJobPostsTheReminderAndSchedulesTheNextOne() {
        // The third default reminder recurs daily, so running its job must schedule a next
        // occurrence.
        val title = main.getString(R.string.reminder_default_3_title) // daily
        fun jobs(): List<JobRequest> = JobManager.instance().getAllJobRequestsForTag(ReminderNotificationJob.REMINDER_TAG)
            .filter { it.extras.getString("reminder_title", null) == title }
        // The app schedules these jobs in the background after start, so the test waits until one
        // with this title exists.
        settle { jobs().isNotEmpty() }
        val request = jobs().last()

        // Runs the request at once through JobProxy.Common, the way the platform would run it when
        // due, without waiting for its time.
        JobProxy.Common(main, JobCat("test"), request.jobId).executeJobRequest(request, null)

        val posted = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Exactly one notification was posted, titled with the reminder.
        assertEquals(listOf(title), posted.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
        // A job with another id and the same title is the next occurrence.
        assertTrue(jobs().any { it.jobId != request.jobId })
    }
}
