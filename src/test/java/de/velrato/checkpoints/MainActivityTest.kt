/*
 * Robolectric tests that start MainActivity and drive it through the ScreenDriver helpers,
 * matching the German texts on screen. They cover the calendar start screen and bottom tabs, the
 * day list's craving prompt, the onboarding gate, the entry filter and the PIN lock after a
 * timeout. Each test begins with onboarding marked finished, and Koin is stopped after each test.
 */
package de.velrato.checkpoints

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.velrato.checkpoints.preferences.model.ApplicationInformationModel
import io.reactivex.schedulers.Schedulers
import library.core.preferences.AppSettings
import library.data.entity.craving.CravingEntity
import library.data.store.base.CravingDataStore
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.threeten.bp.LocalDate

/**
 * The 1600dp height keeps more rows inside the visible area, and texts() only sees views with a
 * visible rectangle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class MainActivityTest {

    @Before
    fun finishOnboarding() {
        // A test that needs the onboarding sets this back to false before calling start.
        AppSettings.onboardingFinished = true
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * setup drives the activity to resumed and visible, and settle then lets the main looper post
     * the first fragments.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    private val MainActivity.bottomNav get() = findViewById<View>(R.id.bottomNav)

    @Test
    fun startShowsTheCalendarOnTodayWithTheBottomNavigation() {
        val activity = start().get()

        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.bottomNav.visibility)
        val header = activity.findViewById<TextView>(R.id.monthTitle).text.toString()
        // The header must contain today's day number, for example "15" on the 15th.
        assertTrue(header, header.contains(LocalDate.now().dayOfMonth.toString()))
        assertTrue(activity.shows("Alle Einträge"))
        assertTrue(activity.shows("Substitution"))

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Each tab must become the current destination with the bottom bar still shown.
        // mainFragment comes last, so the loop ends back on the start screen.
        for (tab in listOf(R.id.statisticsHolderFragment, R.id.reminderFragment, R.id.mainFragment)) {
            tabs.selectedItemId = tab
            settle()
            assertEquals(tab, activity.navController.currentDestination?.id)
            assertEquals(View.VISIBLE, activity.bottomNav.visibility)
        }
    }

    @Test
    fun dayListShowsEntriesAndTheDayMarkedWithoutCraving() {
        val activity = start().get()
        assertTrue(activity.shows("Hattest du heute Suchtdruck?"))

        activity.tap("Kein Suchtdruck heute")
        // waitFor retries for up to 30 settle rounds until the prompt is gone.
        activity.waitFor("Hattest du heute Suchtdruck?", shown = false)
        assertTrue(activity.shows("Kein Suchtdruck"))
        assertFalse(activity.shows("Hattest du heute Suchtdruck?"))

        // Writes a craving of intensity 90 to the store on an IO thread and blocks until it is
        // stored. The day list must pick it up without any UI action.
        GlobalContext.get().get<CravingDataStore>()
            .insertCravingOnce(CravingEntity(cravingIntensity = 90))
            .subscribeOn(Schedulers.io()).blockingAwait()
        activity.waitFor("Starker Suchtdruck")
        assertTrue(activity.shows("Starker Suchtdruck"))
    }

    @Test
    fun withoutFinishedOnboardingTheOnboardingOpensAndCancellingItClosesTheApp() {
        AppSettings.onboardingFinished = false
        val activity = start().get()

        // With onboarding unfinished, the activity starts OnboardingActivity for a result, and a
        // cancelled result must finish it.
        val onboarding = shadowOf(activity).nextStartedActivityForResult
        assertEquals(feature.onboarding.OnboardingActivity::class.java.name, onboarding.intent.component?.className)
        shadowOf(activity).receiveResult(onboarding.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFilterKeepsOnlyItsSection() {
        val activity = start().get()

        activity.tap("Alle Einträge")
        val filter = ShadowPopupMenu.getLatestPopupMenu()
        // The click listener is called directly with the craving filter item.
        shadowOf(filter).onMenuItemClickListener.onMenuItemClick(filter.menu.findItem(R.id.calendar_filter_craving))
        settle()

        assertTrue(activity.shows("Suchtdruck"))
        assertTrue(activity.shows("Hattest du heute Suchtdruck?"))
        assertFalse(activity.shows("Substitution"))
        assertFalse(activity.shows("Hattest du heute Beikonsum?"))
    }

    @Test
    fun afterThePinTimeoutTheLockScreenOpensOnlyWithTheRightPin() {
        // The exit time is now, so the first start is within the timeout and shows the calendar,
        // not the lock.
        AppSettings.pinLockActivated = true
        AppSettings.pin = "1234"
        ApplicationInformationModel.applicationExitTimestamp = System.currentTimeMillis()
        val controller = start()
        val first = controller.get()
        assertEquals(R.id.mainFragment, first.navController.currentDestination?.id)

        controller.pause().stop()
        // Sets the exit time to one millisecond more than pinTimeout ago, so the restart counts as
        // past the timeout.
        ApplicationInformationModel.applicationExitTimestamp = System.currentTimeMillis() - AppSettings.pinTimeout - 1
        controller.restart().start().resume()
        settle()
        assertEquals(R.id.lockScreenFragment, first.navController.currentDestination?.id)
        assertEquals(View.GONE, first.bottomNav.visibility)
        // Nothing is left under the lock screen: Back leaves the app instead of showing the calendar.
        first.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(first.isFinishing)
        assertEquals(R.id.lockScreenFragment, first.navController.currentDestination?.id)

        // Once shown, the lock stays forced: a new start within the timeout still asks for the PIN.
        controller.pause().stop().destroy()
        ApplicationInformationModel.applicationExitTimestamp = System.currentTimeMillis()
        val activity = start().get()
        assertEquals(R.id.lockScreenFragment, activity.navController.currentDestination?.id)

        // A wrong PIN shows the error and keeps the lock screen. The right PIN returns to the
        // calendar with the bottom bar shown.
        activity.findViewById<TextView>(R.id.pinConfirmationEditText).text = "0000"
        activity.tap("Entsperren")
        assertTrue(activity.shows("Die PIN ist nicht korrekt."))
        assertEquals(R.id.lockScreenFragment, activity.navController.currentDestination?.id)

        activity.findViewById<TextView>(R.id.pinConfirmationEditText).text = "1234"
        activity.tap("Entsperren")
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.bottomNav.visibility)
    }
}
