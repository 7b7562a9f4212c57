/*
 * UI tests of the consumption entry inside MainActivity. They add two substances with amount,
 * unit, delivery method and reason, then edit and delete the stored entry; they also check that an
 * empty save is refused, that reasons stay with the right intake when one is removed, and that the
 * substance search filters its list. Views are looked up by id only among those that are visible
 * on screen, and lookups retry with settle a bounded number of times before acting. Results are
 * read back from the ConsumptionRepository in the global Koin context.
 */
package feature.consumption

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.substance.epoxy.SubstanceSelectorView2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.texts
import library.core.preferences.AppSettings
import library.data.entity.substance.ConsumptionEntity
import library.data.repository.base.ConsumptionRepository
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The consumption entry as a user reaches it: from the calendar's add menu and from its row in the day list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "de-rDE-w411dp-h1600dp")
class ConsumptionInputTest {

    @Before
    fun finishOnboarding() {
        // Marks onboarding done so that MainActivity opens on the calendar.
        AppSettings.onboardingFinished = true
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each test sets this after building its activity, and every helper below reads it.
     */
    private lateinit var activity: MainActivity

    /**
     * A view counts only if it is VISIBLE and part of it lies on screen, according to
     * getGlobalVisibleRect.
     */
    private fun visible(v: View) = v.visibility == View.VISIBLE && v.getGlobalVisibleRect(Rect())

    private fun all(v: View): List<View> =
        if (!visible(v)) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun texts() = texts(activity.window.decorView)

    /**
     * Up to 30 rounds. The return leaves waitFor as soon as a text contains the string; otherwise
     * it gives up quietly and the next assertion reports the failure.
     */
    private fun waitFor(text: String) = repeat(30) { if (texts().any { it.contains(text) }) return; settle() }

    /**
     * The index picks among views with the same id in tree order; for example, index 1 is the
     * second intake's field. Too few matches throws.
     */
    private fun <T : View> nth(id: Int, index: Int = 0): T = all(activity.window.decorView).filter { it.id == id }[index] as T

    private fun click(id: Int, index: Int = 0) {
        // return@repeat only skips a round, so once enough matching views exist, the remaining
        // rounds neither settle nor wait before the click.
        repeat(30) { if (all(activity.window.decorView).count { it.id == id } > index) return@repeat; settle() }
        nth<View>(id, index).performClick()
        settle()
    }

    private fun menu(id: Int) {
        // Robolectric dispatches the menu item with this id to the activity as a selected option.
        shadowOf(activity).clickMenuItem(id)
        settle()
    }

    private fun confirmDialog(input: String? = null) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // When text is given, the dialog's input field is filled before the positive button is
        // pressed.
        input?.let { dialog.getInputField().setText(it) }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }

    private fun stored(): List<ConsumptionEntity> {
        // Settles first so that a save triggered just before is seen, then takes the first
        // emission of the stream as the stored list.
        settle()
        return GlobalContext.get().get<ConsumptionRepository>().getConsumptionEventsOnceAndStream().blockingFirst()
    }

    private val destination get() = activity.navController.currentDestination?.id

    private fun openNewEntry() {
        // The FAB ids come from the app module's R, while the consumption ids below resolve in
        // this package.
        click(de.velrato.checkpoints.R.id.mainFab)
        click(de.velrato.checkpoints.R.id.fab_consumption)
        assertEquals(R.id.consumptionInputFragment, destination)
    }

    @Test
    fun addTwoIntakesEditTheAmountAndDeleteTheEntry() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        openNewEntry()

        click(R.id.inputEditText)
        // Tapping the input field opens the search page instead of a keyboard.
        assertEquals(R.id.consumptionSearchFragment, destination)
        activity.tap("Cannabis")
        click(R.id.searchInputField)
        activity.tap("Geraucht")
        click(R.id.secondInputEdit)
        activity.tap("Gramm")
        // The de-DE qualifier makes a comma the decimal sign, so "1,5" is stored as 1.5.
        nth<EditText>(R.id.firstInputEdit).setText("1,5")
        activity.tap("Grund hinzufügen")
        assertEquals(R.id.consumptionReasonInputFragment, destination)
        activity.tap("Stress")
        // Up navigation returns from the reason page to the entry with the reason kept.
        activity.onSupportNavigateUp()
        settle()

        activity.tap("Weitere Substanz hinzufügen")
        // Index 1 is the field of the intake added by the previous tap.
        click(R.id.inputEditText, 1)
        activity.tap("Neuen Eintrag hinzufügen")
        // Creates an own entry "Pilze" through the input dialog, which is then picked from the
        // list.
        confirmDialog("Pilze")
        activity.tap("Pilze")
        // A save writes one row per intake, so one entry with two substances gives two rows.
        menu(R.id.consumption_save)

        assertEquals(de.velrato.checkpoints.R.id.mainFragment, destination)
        val saved = stored().sortedBy { it.substance }
        assertEquals(listOf("Cannabis", "Pilze"), saved.map { it.substance })
        val cannabis = saved[0]
        assertEquals(listOf(1.5, "Gramm", "Geraucht"), listOf(cannabis.amount, cannabis.unit, cannabis.deliveryMethod))
        assertEquals(listOf("Stress"), cannabis.reasons.map { it.name })
        waitFor("Cannabis")
        assertTrue(texts().toString(), texts().any { it.contains("Cannabis") })

        // Tapping the row in the day list reopens that entry for editing.
        activity.tap(texts().first { it.contains("Cannabis") })
        assertEquals(R.id.consumptionInputFragment, destination)
        waitFor("Cannabis")
        nth<EditText>(R.id.firstInputEdit).setText("2")
        menu(R.id.consumption_save)
        // Editing replaces the row instead of adding one: there is still a single Cannabis row,
        // now with 2.0.
        assertEquals(listOf(2.0, 1), stored().filter { it.substance == "Cannabis" }.let { listOf(it.single().amount, it.size) })

        activity.tap(texts().first { it.contains("Cannabis") })
        // Cancel on a stored entry asks for confirmation and then deletes it, leaving only Pilze.
        menu(R.id.consumption_cancel)
        confirmDialog()
        assertEquals(de.velrato.checkpoints.R.id.mainFragment, destination)
        assertEquals(listOf("Pilze"), stored().map { it.substance })
    }

    @Test
    fun savingWithoutASubstanceStoresNothing() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        openNewEntry()
        // The whole list is compared, so any added row would fail the check.
        val before = stored()

        menu(R.id.consumption_save)

        assertEquals(before, stored())
    }

    @Test
    fun removingAnIntakeLeavesTheIntakesAfterItTheirOwnReasons() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        openNewEntry()
        click(R.id.inputEditText)
        activity.tap("Cannabis")
        activity.tap("Weitere Substanz hinzufügen")
        click(R.id.inputEditText, 1)
        activity.tap("Neuen Eintrag hinzufügen")
        confirmDialog("Pilze")
        activity.tap("Pilze")
        fun addReason(intake: Int, reason: String) {
            // The index counts the visible "Grund hinzufügen" buttons in tree order, one per
            // intake.
            all(activity.window.decorView).filter { it is TextView && it.text.toString() == "Grund hinzufügen" }[intake].performClick()
            settle()
            activity.tap(reason)
            activity.onSupportNavigateUp()
            settle()
        }
        // The second intake, Pilze, gets a reason first.
        addReason(1, "Stress")

        // the second intake goes, a new one takes its place, then the first gets a reason
        all(activity.window.decorView).filterIsInstance<SubstanceSelectorView2>()[1].binding.button.performClick()
        settle()
        activity.tap("Weitere Substanz hinzufügen")
        click(R.id.inputEditText, 1)
        activity.tap("Pilze")
        addReason(0, "Stress")
        menu(R.id.consumption_save)

        // Stress ends up only with Cannabis. The removed intake's reason did not pass to the new
        // intake that took its place.
        assertEquals(listOf("Cannabis" to listOf("Stress"), "Pilze" to emptyList()),
            stored().sortedBy { it.substance }.map { it.substance to it.reasons.map { reason -> reason.name } })
    }

    @Test
    fun theSubstanceSearchFiltersItsListAndRemovesOwnEntries() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        openNewEntry()
        click(R.id.inputEditText)
        // Created from the search page, the new entry is listed under its own heading.
        activity.tap("Neuen Eintrag hinzufügen")
        confirmDialog("Pilze")
        waitFor("Pilze")
        assertTrue(texts().containsAll(listOf("Eigene Einträge", "Pilze")))

        val search = nth<SearchView>(R.id.search_view)
        // Passing false filters without submitting, as typing does; "pil" is expected to find
        // "Pilze".
        search.setQuery("pil", false)
        waitFor("Suchergebnisse")
        // The first text after the results heading is the hit itself.
        assertEquals(listOf("Suchergebnisse", "Pilze"), texts().dropWhile { it != "Suchergebnisse" }.take(2))
        search.setQuery("xyz", false)
        waitFor("Keine passenden Einträge gefunden")
        assertTrue(texts().contains("Keine passenden Einträge gefunden") && "Pilze" !in texts())

        // only own entries can be removed
        search.setQuery("", false)
        waitFor("Pilze")
        // Finds the list row whose label matches and returns that row's remove button.
        fun remove(label: String) = all(activity.window.decorView)
            .first { it.id == R.id.item && it.findViewById<TextView>(R.id.label).text == label }.findViewById<View>(R.id.remove_button)
        // A built-in substance's remove button is not shown; only own entries can be removed.
        assertFalse(remove("Cannabis").isShown)
        remove("Pilze").performClick()
        settle()
        assertFalse(texts().contains("Pilze"))
    }
}
