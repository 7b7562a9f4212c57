/*
 * Drives the substitution screens end to end through MainActivity, with the real database and Koin
 * graph that StartedApplication sets up. Each test either seeds a plan through the Koin use cases
 * and repositories or builds one through the UI. It then works the screens with the helpers below:
 * type fills visible fields, pickTime works the time dialog, menu clicks a toolbar item, and the
 * tests assert on on-screen texts and the current navigation destination. Two tests run the
 * reminder job directly and inspect the notification it posts. Because the database and the job
 * manager are process-wide singletons, they are reset or cleared between runs.
 */
package feature.tracking

import de.velrato.checkpoints.settle
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.texts
import de.velrato.checkpoints.waitFor
import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TimePicker
import com.afollestad.materialdialogs.R as DialogR
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import library.core.preferences.AppSettings
import library.storage.db.StorageDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import io.reactivex.schedulers.Schedulers
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.ScheduleEntity
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.CreateActiveUserSubstitutionOnce
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import android.app.Notification
import android.app.NotificationManager
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import de.velrato.checkpoints.notification.SubstitutionReminderJob
import feature.tracking.notification.SubstitutionNotificationItem
import library.data.repository.base.TimelineRepository
import library.data.usecase.IntakeEventAction
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The substitution screens as a user reaches them from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class SubstitutionScreensTest {

    /**
     * Before each launch, marks onboarding as done and drops the database singleton so this test
     * gets a fresh store.
     */
    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
        resetDatabase()
    }

    @After
    fun tearDown() {
        // Koin is global and is started again by the next test's application, so it has to be
        // stopped here first.
        stopKoin()
        resetDatabase()
    }

    /**
     * The database is a process-wide singleton: each test opens a new one in its own data folder
     * (the old one stays open for streams still running).
     */
    private fun resetDatabase() {
        // The field is static, so a null receiver is used and null is written into it; the next
        // access then opens a new instance.
        StorageDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Collects EditTexts with this id depth-first from the window and keeps only those that are
     * actually visible on screen. Index picks among repeated rows, such as the second schedule
     * slot; it throws if there are fewer matches.
     */
    private fun MainActivity.type(id: Int, text: String, index: Int = 0) {
        val fields = mutableListOf<EditText>()
        fun collect(v: View) {
            // The visibility check skips fields that have the same id but are hidden or off
            // screen.
            if (v is EditText && v.id == id && v.getGlobalVisibleRect(Rect())) fields += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        fields[index].setText(text)
        settle()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Clicks the material dialog's positive button and lets the UI settle.
     */
    private fun Dialog.confirm() {
        findViewById<View>(DialogR.id.md_button_positive).performClick()
        settle()
    }

    /**
     * Opens the time dialog of the nth time field, finds the first TimePicker depth-first in the
     * dialog's views, sets it and confirms.
     */
    private fun MainActivity.pickTime(fieldIndex: Int, hour: Int, minute: Int) {
        val fields = mutableListOf<View>()
        fun collect(v: View) {
            // Unlike type, this search does not filter by visibility, so fieldIndex counts every
            // time field in the tree.
            if (v.id == app.intake.R.id.schedule_time_input) fields += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window.decorView)
        fields[fieldIndex].performClick()
        settle()
        val picker = dialog().window!!.decorView.let { root ->
            fun find(v: View): TimePicker? = v as? TimePicker
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!
        }
        picker.hour = hour
        picker.minute = minute
        dialog().confirm()
    }

    private fun MainActivity.menu(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    /** A plan of Methadon in ml: 2 at 08:30 and 3 at 20:30, since yesterday. */
    private fun seedPlan(): Long {
        val koin = GlobalContext.get()
        val intakeId = koin.get<CreateActiveUserSubstitutionOnce>().buildUseCaseObservable(
            CreateActiveUserSubstitutionOnce.Params(IntakeEntity(product = "Methadon", medicineType = "ml", type = IntakeEntityType.SUBSTITUTION))
        ).subscribeOn(Schedulers.io()).blockingGet()
        val since = LocalDateTime.now().minusDays(1)
        koin.get<SubstitutionRepository>().insertScheduleDataOnce(
            listOf(ScheduleEntity(0, 2.0, 8, 30, intakeId, since), ScheduleEntity(0, 3.0, 20, 30, intakeId, since))
        ).subscribeOn(Schedulers.io()).blockingAwait()
        // The intake id is returned so that the reminder tests can address this plan.
        return intakeId
    }

    /**
     * Runs the whole activity lifecycle up to resumed and lets pending work finish before
     * returning the activity.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * Counts exact matches only, so a text that merely contains the string does not count.
     */
    private fun MainActivity.count(text: String) = texts(window.decorView).count { it == text }

    @Test
    fun editThePlanAndSeeTheNewAmount() {
        seedPlan()
        val activity = start()
        // the plan as settings opens it
        activity.navController.navigate(R.id.action_main_to_tracking_graph)
        settle()
        // Closes the dialog that opens together with the plan screen.
        dialog().dismiss()
        settle()
        assertTrue(activity.shows("Methadon"))

        // Goes into the first visible amount field, the 08:30 slot that held 2.
        activity.type(app.intake.R.id.schedule_amount_input, "5")
        // The first save leads to the reminder step, as the plan-creation test shows.
        activity.menu(app.intake.R.id.action_save)
        // The second save finishes the flow and returns to the main screen.
        activity.menu(app.intake.R.id.action_save)

        activity.waitFor("5 ml")
        assertTrue(activity.shows("5 ml"))
        assertTrue(activity.shows("3 ml"))
        // The old amount is gone, so the edit replaced the slot's amount instead of adding a new
        // one.
        assertFalse(activity.shows("2 ml"))
    }

    @Test
    fun aPlanWithoutMedicationIsNotSaved() {
        // No plan is seeded here, so no medication is ever chosen.
        val activity = start()
        activity.findViewById<View>(R.id.mainFab).performClick()
        settle()
        activity.tap("Substitutionsplan anlegen")
        dialog().dismiss()
        settle()

        activity.menu(app.intake.R.id.action_save)

        // The failed save stays on the selection screen instead of moving on.
        assertEquals(app.intake.R.id.substitutionSelectionFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.shows("Bitte ein Medikament wählen"))
    }

    @Test
    fun plannedIntakesAreTakenAndSkipped() {
        seedPlan()
        val activity = start()
        // Each open planned intake shows "Genommen" once; the count drops as intakes are handled.
        assertEquals(2, activity.count("Genommen"))

        activity.tap("2 ml")
        assertTrue(activity.shows("Geplante Einnahme"))
        // an empty amount is refused with the form's message
        activity.type(app.intake.R.id.intake_amount_input, "")
        activity.menu(app.intake.R.id.action_continue)
        assertTrue(activity.shows("Bitte eine Menge angeben"))
        activity.type(app.intake.R.id.intake_amount_input, "2")
        activity.menu(app.intake.R.id.action_continue)
        // "Kalender" marks the return to the day list.
        activity.waitFor("Kalender")
        assertEquals(1, activity.count("Genommen"))
        // The taken intake stays listed with its amount.
        assertTrue(activity.shows("2 ml"))

        activity.tap("3 ml")
        activity.tap("Einnahme auslassen")
        activity.waitFor("Kalender")
        assertEquals(0, activity.count("Genommen"))
        assertTrue(activity.shows("3 ml"))
        // After the skip, the evening slot's planned time, 8:30 PM, is no longer shown.
        assertFalse(activity.shows("8:30 PM"))
    }

    @Test
    fun extraIntakeIsAddedEditedAndDeleted() {
        // the add menu offers the extra intake once a plan exists
        seedPlan()
        val activity = start()
        activity.findViewById<View>(R.id.mainFab).performClick()
        settle()
        activity.tap("Zusätzliche Einnahme")
        // the help sheet of the first visit
        dialog().dismiss()
        settle()
        activity.findViewById<View>(app.intake.R.id.substitution_selector_input).performClick()
        settle()
        activity.tap("Levomethadon")
        activity.type(app.intake.R.id.substitution_amount_input, "4")
        activity.findViewById<View>(app.intake.R.id.substitution_unit_input).performClick()
        settle()
        activity.tap("mg")
        activity.menu(app.intake.R.id.action_done)
        activity.waitFor("Levomethadon")
        // The entry starts with the amount and unit and goes on with more text, so only the prefix
        // is compared.
        assertTrue(texts(activity.window.decorView).any { it.startsWith("4 mg") })

        activity.tap("Levomethadon")
        activity.type(app.intake.R.id.substitution_amount_input, "5")
        activity.menu(app.intake.R.id.action_done)
        activity.waitFor("Levomethadon")
        assertTrue(texts(activity.window.decorView).any { it.startsWith("5 mg") })
        // the edit changed only the extra intake: the plan and its open intakes stay
        assertTrue(activity.shows("2 ml") && activity.shows("3 ml"))
        val plan = GlobalContext.get().get<SubstitutionRepository>().getActiveIntakeDataOnceAndStream().blockingFirst()
        // Only Methadon is an active plan product, so the extra Levomethadon intake did not become
        // part of the plan.
        assertEquals(listOf("Methadon"), plan.map { it.product })

        activity.tap("Levomethadon")
        activity.menu(app.intake.R.id.action_delete)
        // Deleting asks first; the intake disappears only after the confirm.
        dialog().confirm()
        assertFalse(activity.shows("Levomethadon"))
    }

    /** Schedules the reminder job of the 20:30 intake and runs it as the platform would. */
    private fun runReminderJob(intakeId: Long) {
        val context = RuntimeEnvironment.getApplication()
        // the job manager is a process-wide singleton too
        JobManager.instance().cancelAllForTag("substitution")
        SubstitutionReminderJob.scheduleSubstitutionNotification(
            SubstitutionNotificationItem(intakeId, 3.0, "Methadon", "ml", 20, 0, 20, 30)
        )
        // single() throws unless exactly one request exists for the tag.
        val request = JobManager.instance().getAllJobRequestsForTag("substitution").single()
        val job = JobProxy.Common(context, JobCat("test"), request.jobId)
        // Runs the pending request in place, the way the platform would when the job falls due.
        job.executeJobRequest(job.getPendingRequest(true, true)!!, null)
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theIntakeNotificationOpensThePlannedIntake() {
        val intakeId = seedPlan()

        runReminderJob(intakeId)

        // the job planned its next run
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("substitution").size)
        val notification = notifications().single()
        // it tells which intake is due
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().matches(Regex("Substitution um 8:30\\W+PM")))
        // The text is the amount, the unit and the product of the item that was scheduled.
        assertEquals("3 ml Methadon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The intent the notification's content PendingIntent would deliver, used to launch a
        // fresh activity.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // The launch lands directly on the planned-intake screen instead of the main screen.
        assertEquals(app.intake.R.id.substitutionPlanIntakeFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.shows("Geplante Einnahme"))
        assertTrue(activity.shows("Methadon"))
    }

    @Test
    fun noNotificationForAnIntakeAlreadyTaken() {
        val intakeId = seedPlan()
        // Today's 20:30 slot, the one the reminder job is about.
        val slot = LocalDate.now().atTime(20, 30)
        GlobalContext.get().get<TimelineRepository>()
            .saveIntakeEventOnce(intakeId, slot, slot, IntakeEventAction.TAKEN, 3.0)
            .subscribeOn(Schedulers.io()).blockingAwait()

        runReminderJob(intakeId)

        // With the slot already taken, the job posts no notification at all.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun createAPlanAndSeeItsIntakesOnTodaysDayList() {
        // Starts without a seeded plan; the whole plan is built through the UI.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.mainFab).performClick()
        settle()
        activity.tap("Substitutionsplan anlegen")
        // the plan's help sheet opens on the first visit
        dialog().dismiss()
        settle()

        activity.findViewById<View>(app.intake.R.id.substitution_selector_input).performClick()
        settle()
        activity.tap("Methadon")
        // Opens the unit list, where a new unit is added through an input dialog and then
        // selected.
        activity.tap("Ändern")
        activity.tap("Neuen Eintrag hinzufügen")
        dialog().findViewById<EditText>(com.afollestad.materialdialogs.input.R.id.md_input_message).setText("Pulver")
        dialog().confirm()
        activity.tap("Pulver")

        // The amount of the first slot, which was shown from the start.
        activity.type(app.intake.R.id.schedule_amount_input, "2")
        activity.pickTime(0, 8, 30)
        // Adds a second slot row; its amount and time are addressed with index 1 below.
        activity.tap("Uhrzeit hinzufügen")
        activity.type(app.intake.R.id.schedule_amount_input, "3", index = 1)
        activity.pickTime(1, 20, 30)
        activity.menu(app.intake.R.id.action_save)

        // The first save goes on to the reminder step.
        assertEquals(app.intake.R.id.substitutionReminderFragment, activity.navController.currentDestination?.id)
        activity.menu(app.intake.R.id.action_save)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        activity.waitFor("3 Pulver")
        val dayList = texts(activity.window.decorView)
        // On failure, the message lists every text found on screen.
        assertTrue(dayList.toString(), dayList.containsAll(listOf("2 Pulver", "3 Pulver", "Methadon")))
    }
}
