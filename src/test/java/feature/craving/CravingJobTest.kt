/*
 * Drives the craving entry end to end under Robolectric on a tall screen. It starts from the
 * calendar's add buttons and checks both what the screen shows and what CravingRepository holds.
 * The activity field is set only inside openNewCraving, so each test calls that first. The helpers
 * find, tap and menu see only views that are visible and on screen. The diary is emptied through
 * StorageDatabase from the Koin context before and after each test. Koin is stopped last, because
 * clearing the diary still needs that context.
 */
package feature.craving

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.getInputField
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.texts
import library.core.preferences.AppSettings
import library.data.entity.craving.CravingEntity
import library.data.repository.base.CravingRepository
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class CravingJobTest {

    private lateinit var activity: MainActivity

    /** The database is one per process, so entries of earlier tests are removed first. */
    @Before
    fun finishOnboardingWithAnEmptyDiary() {
        AppSettings.onboardingFinished = true
        clearDiary()
    }

    @After
    fun tearDown() {
        clearDiary()
        stopKoin()
    }

    private fun clearDiary() {
        val database = GlobalContext.get().get<StorageDatabase>()
        // The clearing runs on its own thread and is joined, so the tables are empty before the
        // test goes on.
        Thread { database.clearAllTables() }.apply { start(); join() }
    }

    @Test
    fun addEditAndDeleteACravingWithPickedAndCustomTriggers() {
        openNewCraving()
        // The first visit to a new entry raises a help dialog. It is closed with its close button
        // before the form is used.
        val help = ShadowDialog.getLatestDialog()
        assertTrue(texts(help.window!!.decorView).contains(activity.getString(R.string.helpTitle)))
        help.findViewById<android.view.View>(library.core.R.id.close_button).performClick()
        settle()
        assertFalse(help.isShowing)
        activity.tap("Uhrzeit")
        val time = ShadowDialog.getLatestDialog() as MaterialDialog
        // Picks 00:05, which the saved entry's entryDate is checked against after saving.
        time.getCustomView().findViewById<TimePicker>(R.id.timePicker).apply { hour = 0; minute = 5 }
        time.getActionButton(WhichButton.POSITIVE).performClick()
        // 80 lies in the HIGH band (68 to 100), so the saved row reads "Starker Suchtdruck".
        slideIntensityTo(80)

        activity.tap("Auslöser hinzufügen")
        activity.tap("Stress")
        assertTrue(activity.shows("Ausgewählt"))
        // A query that matches no trigger shows the empty hint and offers a custom trigger. Its
        // input dialog is prefilled with the query, here "Kater".
        find<SearchView>().setQuery("Kater", false)
        settle()
        assertTrue(activity.shows("Keine passenden Auslöser gefunden"))
        activity.tap("Eigenen Auslöser hinzufügen")
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Kater", input.getInputField().text.toString())
        input.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        // Back leaves the trigger picker for the entry, which must now list both the picked
        // trigger and the custom one.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.shows("Stress") && activity.shows("Kater"))

        menu(R.id.save)
        assertTrue(activity.shows("Starker Suchtdruck"))
        assertEquals(0 to 5, cravings().single().entryDate.let { it.hour to it.minute })

        // The dialogs shown are counted before the saved entry is reopened, so one more help
        // dialog would change the count.
        val dialogsShown = ShadowDialog.getShownDialogs().size
        activity.tap("Starker Suchtdruck")
        assertEquals("help only on the first visit", dialogsShown, ShadowDialog.getShownDialogs().size)
        assertTrue(activity.shows("Stress") && activity.shows("Kater"))
        // 30 lies in the LOW band (3 to 33), so the row changes to "Leichter Suchtdruck".
        slideIntensityTo(30)
        // Each trigger row has its own "Entfernen", so the tap is scoped to the row of "Stress",
        // leaving only "Kater".
        tap("Entfernen", inRowOf = "Stress")
        menu(R.id.save)
        assertTrue(activity.shows("Leichter Suchtdruck"))
        assertEquals(listOf("Kater"), cravings().single().trigger.map { it.name })

        activity.tap("Leichter Suchtdruck")
        menu(R.id.delete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        assertFalse(activity.shows("Leichter Suchtdruck"))
        assertEquals(emptyList<CravingEntity>(), cravings())
    }

    @Test
    fun aCravingInTheFutureIsRefusedWithTheErrorRow() {
        openNewCraving()
        activity.tap("Datum")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val tomorrow = LocalDateTime.now().plusDays(1)
        // DatePicker months are zero-based, so one is subtracted. For example, month 3 is passed
        // as 2.
        dialog.getCustomView().findViewById<DatePicker>(R.id.datePicker)
            .updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        // The error row appears as soon as the future date is picked, before any save.
        assertTrue(activity.shows(activity.getString(R.string.date_error)))

        menu(R.id.save)
        // Saving with the future date keeps the app on the craving input and writes nothing.
        assertEquals(R.id.cravingInputFragment, activity.navController.currentDestination?.id)
        assertEquals(emptyList<CravingEntity>(), cravings())
    }

    /** From the calendar's add button, its craving entry. */
    private fun openNewCraving() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(de.velrato.checkpoints.R.id.mainFab).performClick()
        activity.findViewById<View>(de.velrato.checkpoints.R.id.fab_craving).performClick()
        settle()
    }

    /**
     * blockingFirst takes the list the stream emits first, which is what is stored at that moment.
     */
    private fun cravings(): List<CravingEntity> =
        GlobalContext.get().get<CravingRepository>().getCravingEventsOnceAndStream().blockingFirst()

    /**
     * A view counts as on screen only when it is VISIBLE and getGlobalVisibleRect finds some part
     * of it inside the visible window.
     */
    private fun onScreen(v: View) = v.visibility == View.VISIBLE && v.getGlobalVisibleRect(Rect())

    /**
     * Walks the tree depth first, parent before children, and drops a view that is not on screen
     * together with its whole subtree. This makes every lookup follow layout order over what a
     * user could see.
     */
    private fun views(v: View = activity.window.decorView): List<View> = if (!onScreen(v)) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Takes the first match in that order and throws NoSuchElementException when none is on
     * screen.
     */
    private inline fun <reified T : View> find(): T = views().filterIsInstance<T>().first()

    /** Moves the intensity slider with the arrow keys, as a keyboard user does. */
    private fun slideIntensityTo(value: Int) {
        val seekBar = find<SeekBar>()
        // Presses right while below the target and left while above it, one key event per round,
        // until progress equals value exactly.
        while (seekBar.progress != value) {
            val key = if (seekBar.progress < value) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
            seekBar.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        }
        settle()
    }

    /** Taps the text in the row of [inRowOf] (the driver's tap takes the first on screen). */
    private fun tap(text: String, inRowOf: String) {
        // The row is the parent of the TextView whose text equals inRowOf, and the search for text
        // is limited to that row's on-screen views.
        val scope = views().first { it is TextView && it.text.toString() == inRowOf }.parent as View
        var view: View? = views(scope).first { it is TextView && it.text.toString() == text }
        // Climbs from the text to its nearest clickable ancestor, since the text itself may not
        // take clicks. The !! below fails when no ancestor is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun menu(id: Int) {
        // Runs the item's action as a tap on it would, with no flags.
        find<Toolbar>().menu.performIdentifierAction(id, 0)
        settle()
    }
}
