/*
 * Exercises weekly objectives through the calendar as a user would. It creates one with
 * validation, ticks a day, accomplishes it, changes title and weekdays, and deletes it. Each test
 * starts MainActivity with onboarding finished. Days are reckoned from the coming Monday and
 * jumped to through CalendarFragment's view model rather than by paging the calendar. Text checks
 * go through waitFor, which fails when the expected state never arrives.
 */
package feature.objective

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.waitFor
import feature.calendar.CalendarFragment
import library.core.preferences.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/** Weekly objectives from the calendar, as a user does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class ObjectiveJobTest {

    private lateinit var activity: MainActivity
    /**
     * next gives the Monday strictly after today, so on a Monday it yields the one a week later.
     */
    private val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))

    @Before
    fun start() {
        AppSettings.onboardingFinished = true
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopKoin()

    /** The driver's wait, failing when the text does not come (or go). */
    private fun waitFor(text: String, shown: Boolean = true) {
        // The driver's wait may return without the state being reached, so the state is checked
        // again here.
        activity.waitFor(text, shown)
        if (activity.shows(text) != shown) throw AssertionError("'$text' ${if (shown) "not shown" else "still shown"}")
    }

    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { settle() }

    private fun showDay(date: LocalDate) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as CalendarFragment).calendarViewModel.selectDate(date)
        settle()
    }

    private fun titleInput() = activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!

    private fun backOnCalendar() {
        // Settles up to 30 times until the calendar is current, then asserts it.
        repeat(30) { if (activity.navController.currentDestination?.id == R.id.mainFragment) return; settle() }
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun createTickAccomplishChangeAndDeleteAWeeklyObjective() {
        activity.findViewById<View>(R.id.fab_objective).performClick()
        settle()
        // Saving an empty form shows both errors. After a title is entered, only the weekday error
        // remains.
        menu(R.id.actionSave)
        assertTrue(activity.shows("Bitte gib deinem Ziel einen Titel"))
        assertTrue(activity.shows("Bitte wähle mindestens einen Wochentag"))
        titleInput().setText("Spazieren gehen")
        menu(R.id.actionSave)
        assertFalse(activity.shows("Bitte gib deinem Ziel einen Titel"))
        assertTrue(activity.shows("Bitte wähle mindestens einen Wochentag"))
        activity.tap("Mo", itself = true)
        activity.tap("Mi", itself = true)
        menu(R.id.actionSave)
        backOnCalendar()

        // With Monday and Wednesday picked, Tuesday (Monday + 1) shows nothing and Wednesday
        // (Monday + 2) shows the objective.
        showDay(monday.plusDays(1))
        waitFor("Spazieren gehen", shown = false)
        showDay(monday.plusDays(2))
        waitFor("Spazieren gehen")
        activity.tap("Erledigt")
        // Once ticked, that day's "Erledigt" button disappears.
        waitFor("Erledigt", shown = false)

        showDay(monday)
        waitFor("Spazieren gehen")
        activity.tap("Spazieren gehen")
        val weekdays = activity.findViewById<ChipGroup>(R.id.chipGroup)
        assertEquals(listOf(R.id.mondayChip, R.id.wednesdayChip), weekdays.checkedChipIds)
        // The objective is accomplished from its Monday entry. Afterwards Monday still lists it
        // but offers no "Erledigt".
        activity.tap("Ziel erreicht")
        backOnCalendar()
        waitFor("Erledigt", shown = false)
        assertTrue(activity.shows("Spazieren gehen"))

        activity.tap("Spazieren gehen")
        // An accomplished objective offers "Nicht erreicht" instead of "Ziel erreicht".
        assertFalse(activity.shows("Ziel erreicht"))
        assertTrue(activity.shows("Nicht erreicht"))
        titleInput().setText("Rausgehen")
        // Tapping "Mi" unchecks Wednesday and tapping "Fr" checks Friday, leaving Monday and
        // Friday.
        activity.tap("Mi", itself = true)
        activity.tap("Fr", itself = true)
        menu(R.id.action_done)
        backOnCalendar()
        waitFor("Rausgehen")
        // In the next week, Monday shows "Rausgehen" with "Erledigt", Wednesday (+2) shows
        // nothing, and Friday (+4) shows it again.
        val nextMonday = monday.plusWeeks(1)
        showDay(nextMonday)
        waitFor("Rausgehen")
        assertTrue(activity.shows("Erledigt"))
        showDay(nextMonday.plusDays(2))
        waitFor("Rausgehen", shown = false)
        showDay(nextMonday.plusDays(4))
        waitFor("Rausgehen")

        activity.tap("Rausgehen")
        activity.tap("Ziel löschen")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        backOnCalendar()
        waitFor("Rausgehen", shown = false)
        showDay(nextMonday)
        waitFor("Rausgehen", shown = false)
        // Deleting ends the weekdays; a day on which it was accomplished keeps it.
        showDay(monday)
        waitFor("Rausgehen")
    }

    @Test
    fun selectAllTakesEveryWeekdayAndAnEmptyTitleIsNotSaved() {
        activity.findViewById<View>(R.id.fab_objective).performClick()
        settle()
        titleInput().setText("Lesen")
        // "Alle auswählen" checks all seven weekday chips, so Tuesday (+1) through Sunday (+6)
        // list "Lesen".
        activity.tap("Alle auswählen")
        menu(R.id.actionSave)
        backOnCalendar()
        showDay(monday.plusDays(1))
        waitFor("Lesen")
        showDay(monday.plusDays(6))
        waitFor("Lesen")

        activity.tap("Lesen")
        assertEquals(7, activity.findViewById<ChipGroup>(R.id.chipGroup).checkedChipIds.size)
        titleInput().setText("")
        menu(R.id.action_done)
        // Clearing the title while editing shows the empty-field error and stays on
        // objectiveEditFragment.
        assertTrue(activity.shows("Dieses Feld darf nicht leer sein"))
        assertEquals(R.id.objectiveEditFragment, activity.navController.currentDestination?.id)
    }
}
