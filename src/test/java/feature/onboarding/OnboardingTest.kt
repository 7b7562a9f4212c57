/*
 * Runs the onboarding as on a fresh install. MainActivity requests OnboardingActivity for a
 * result, and the test steps through welcome, disclaimer, crash reports, two info pages and the
 * PIN lock. It then checks the settings stored and the result handed back. A second test backs
 * out, and a third drives OnboardingViewModel directly. AppSettings is reset before each test and
 * the PIN lock is turned off after, since the settings object outlives one test.
 */
package feature.onboarding

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.texts
import library.core.preferences.AppSettings
import onboarding.OnboardingViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class OnboardingTest {

    /** A fresh install (the settings object outlives one test). */
    @Before
    fun freshInstall() = AppSettings.run {
        // Crash collection is also switched off, so checking that declining leaves it off starts
        // from off.
        onboardingFinished = false; disclaimerAccepted = false; crashreportsActivated = false; pinLockActivated = false
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
    }

    @After
    fun tearDown() {
        AppSettings.pinLockActivated = false
        stopKoin()
    }

    private fun Activity.next() {
        findViewById<View>(R.id.continueButton).performClick()
        settle(200)
    }

    /** The dialog the last step raised, closed with its button; null when none was raised. */
    private fun takeDialog(): List<String>? {
        // Only a dialog still showing counts. Its texts are read before it is dismissed, so it
        // cannot be taken twice.
        val dialog: Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return texts(dialog.window!!.decorView).also { dialog.dismiss(); settle(200) }
    }

    private fun Activity.typePin(pin: String, confirmation: String) {
        findViewById<EditText>(R.id.pinEditText).setText(pin)
        findViewById<EditText>(R.id.pinConfirmationEditText).setText(confirmation)
        settle(200)
    }

    @Test
    fun aFreshStartRunsTheOnboardingThroughToTheCalendar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The launch request MainActivity made is taken from its shadow, and OnboardingActivity is
        // built from that intent.
        val request = shadowOf(main).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, request.intent).setup()
        val onboarding = controller.get()
        settle(200)
        assertTrue(onboarding.shows("Willkommen"))

        onboarding.next()
        assertTrue(onboarding.shows("Hinweis"))
        // Without accepting the disclaimer the step stays and a dialog asks for it.
        onboarding.next()
        // Only lines starting with "Bitte" are compared, so the dialog's title and buttons are
        // ignored.
        assertEquals(listOf("Bitte bestätige zuerst den Hinweis."), takeDialog()?.filter { it.startsWith("Bitte") })
        assertTrue(onboarding.shows("Hinweis"))

        onboarding.findViewById<View>(R.id.disclaimerClickOverlay).performClick()
        onboarding.next()
        assertTrue(onboarding.shows("Absturzberichte"))
        // Crash reports stay declined.
        onboarding.next()
        assertTrue(onboarding.shows("Warum ein Tagebuch?"))
        onboarding.next()
        assertTrue(onboarding.shows("Was kann ich eintragen?"))
        onboarding.next()
        assertTrue(onboarding.shows("PIN-Sperre"))

        // Tapping the overlay switches the PIN lock on, so the next step demands a PIN.
        onboarding.findViewById<View>(R.id.clickOverlay).performClick()
        settle(200)
        onboarding.next()
        assertTrue(takeDialog()!!.contains("Bitte gib eine PIN ein."))
        // The confirmation differs from the PIN, so the step is refused and the activity stays
        // open.
        onboarding.typePin("1234", "1243")
        onboarding.next()
        assertTrue(takeDialog()!!.contains("Die PINs stimmen nicht überein."))
        assertFalse(onboarding.isFinishing)

        onboarding.typePin("1234", "1234")
        onboarding.next()
        // Matching PINs raise no dialog, and the activity finishes with RESULT_OK.
        assertNull(takeDialog())
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        assertTrue(AppSettings.onboardingFinished)
        assertTrue(AppSettings.pinLockActivated)
        assertEquals("1234", AppSettings.pin)
        assertFalse(AppSettings.crashreportsActivated)
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        // The result is handed back to MainActivity by hand, which then shows the calendar.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        settle(200)
        assertFalse(main.isFinishing)
        assertEquals(R.id.mainFragment, main.navController.currentDestination?.id)

        // A new start goes straight to the calendar.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // onboardingFinished is now true, so a new start requests no onboarding.
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }

    @Test
    fun backingOutOfTheOnboardingCancelsIt() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Backing out finishes with RESULT_CANCELED and leaves onboarding unfinished.
        onboarding.onBackPressed()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(onboarding).resultCode)
        assertFalse(AppSettings.onboardingFinished)
    }

    /** The rules the done step rests on: PIN checks only with the lock on; consent turns reporting on. */
    @Test
    fun withoutTheLockNoPinIsAskedAndConsentTurnsCrashReportingOn() {
        val viewModel = OnboardingViewModel(GlobalContext.get().get())
        AppSettings.disclaimerAccepted = true
        // One toggle turns consent on, starting from the declined state set before each test.
        viewModel.toggleCrashreports()
        // Six steps reach DoneStep: welcome, disclaimer, crash reports, two info pages and PIN
        // lock. With the disclaimer accepted and the lock off, no dialog stops them.
        repeat(6) { viewModel.onNext() }

        assertEquals(onboarding.OnboardingStep.DoneStep, viewModel.getStep().value)
        assertNull(viewModel.dialogState.value)
        assertTrue(AppSettings.onboardingFinished)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        // Spinner index 2 is stored as 45 minutes in milliseconds, 45 × 60 × 1000 = 2,700,000.
        viewModel.onTimeoutSpinnerSelected(2)
        assertEquals(45 * 60 * 1000L, AppSettings.pinTimeout)
    }
}
