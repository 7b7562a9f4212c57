package feature.objective

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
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
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/** Weekly objectives from the calendar, as a user does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class ObjectiveJobTest {

    private lateinit var activity: MainActivity
    private val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))

    @Before
    fun start() {
        AppSettings.onboardingFinished = true
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopKoin()

    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    private fun find(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shows(text: String) = find(activity.window.decorView, text) != null

    private fun waitFor(text: String, shown: Boolean = true) {
        repeat(30) { if (shows(text) == shown) return; settle() }
        throw AssertionError("'$text' ${if (shown) "not shown" else "still shown"}")
    }

    /** Taps the text, or the nearest clickable view around it (a list row). */
    private fun tap(text: String) {
        var view: View = find(activity.window.decorView, text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { settle() }

    private fun showDay(date: LocalDate) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as CalendarFragment).calendarViewModel.selectDate(date)
        settle()
    }

    private fun titleInput() = activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!

    private fun backOnCalendar() {
        repeat(30) { if (activity.navController.currentDestination?.id == R.id.mainFragment) return; settle() }
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun createTickAccomplishChangeAndDeleteAWeeklyObjective() {
        activity.findViewById<View>(R.id.fab_objective).performClick()
        settle()
        menu(R.id.actionSave)
        assertTrue(shows("Bitte gib deinem Ziel einen Titel"))
        assertTrue(shows("Bitte wähle mindestens einen Wochentag"))
        titleInput().setText("Spazieren gehen")
        menu(R.id.actionSave)
        assertFalse(shows("Bitte gib deinem Ziel einen Titel"))
        assertTrue(shows("Bitte wähle mindestens einen Wochentag"))
        tap("Mo")
        tap("Mi")
        menu(R.id.actionSave)
        backOnCalendar()

        showDay(monday.plusDays(1))
        waitFor("Spazieren gehen", shown = false)
        showDay(monday.plusDays(2))
        waitFor("Spazieren gehen")
        tap("Erledigt")
        waitFor("Erledigt", shown = false)

        showDay(monday)
        waitFor("Spazieren gehen")
        tap("Spazieren gehen")
        val weekdays = activity.findViewById<ChipGroup>(R.id.chipGroup)
        assertEquals(listOf(R.id.mondayChip, R.id.wednesdayChip), weekdays.checkedChipIds)
        tap("Ziel erreicht")
        backOnCalendar()
        waitFor("Erledigt", shown = false)
        assertTrue(shows("Spazieren gehen"))

        tap("Spazieren gehen")
        assertFalse(shows("Ziel erreicht"))
        assertTrue(shows("Nicht erreicht"))
        titleInput().setText("Rausgehen")
        tap("Mi")
        tap("Fr")
        menu(R.id.action_done)
        backOnCalendar()
        waitFor("Rausgehen")
        val nextMonday = monday.plusWeeks(1)
        showDay(nextMonday)
        waitFor("Rausgehen")
        assertTrue(shows("Erledigt"))
        showDay(nextMonday.plusDays(2))
        waitFor("Rausgehen", shown = false)
        showDay(nextMonday.plusDays(4))
        waitFor("Rausgehen")

        tap("Rausgehen")
        tap("Ziel löschen")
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
        tap("Alle auswählen")
        menu(R.id.actionSave)
        backOnCalendar()
        showDay(monday.plusDays(1))
        waitFor("Lesen")
        showDay(monday.plusDays(6))
        waitFor("Lesen")

        tap("Lesen")
        assertEquals(7, activity.findViewById<ChipGroup>(R.id.chipGroup).checkedChipIds.size)
        titleInput().setText("")
        menu(R.id.action_done)
        assertTrue(shows("Dieses Feld darf nicht leer sein"))
        assertEquals(R.id.objectiveEditFragment, activity.navController.currentDestination?.id)
    }
}
