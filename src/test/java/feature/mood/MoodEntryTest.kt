/*
 * Takes one mood entry through add, edit and delete under Robolectric, starting from the
 * calendar's add menu and ending with an empty MoodRepository. Rather than assuming a step is
 * done, each step is followed by waitUntil, which idles the main looper and polls a condition
 * until it holds. The helpers search the whole view tree through View.all, including views that
 * are hidden.
 */
package feature.mood

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.chip.Chip
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.tap
import library.core.preferences.AppSettings
import library.data.entity.mood.MoodValueScale
import library.data.repository.base.MoodRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class MoodEntryTest {

    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Lists a view and all its descendants depth first, parent first, without regard to
     * visibility.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Tries up to 100 times with 30 ms sleeps, about three seconds of real time. Then it fails,
     * naming what was awaited.
     */
    private fun MainActivity.waitUntil(what: String, condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Takes the first toolbar that holds the item, since more than one toolbar may be in the tree.
     */
    private fun MainActivity.menu(id: Int) = window.decorView.all().filterIsInstance<Toolbar>()
        .first { it.menu.findItem(id) != null }.menu.performIdentifierAction(id, 0)

    private fun MainActivity.search(query: String) =
        window.decorView.all().filterIsInstance<SearchView>().first().setQuery(query, false)

    private fun confirmDialog() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    /**
     * blockingFirst yields the mood list the stream emits first.
     */
    private fun moods() = GlobalContext.get().get<MoodRepository>().getMoodEventsOnceAndStream().blockingFirst()

    @Test
    fun addAMoodWithAPickedAndACustomReasonThenEditAndDeleteItFromTheDayList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitUntil("calendar") { activity.findViewById<View>(R.id.mainFab) != null }
        activity.findViewById<View>(R.id.mainFab).performClick()
        activity.waitUntil("add menu") { activity.findViewById<View>(R.id.fab_mood)?.isShown == true }
        activity.findViewById<View>(R.id.fab_mood).performClick()

        activity.tap("Gut", itself = true)
        activity.tap("Grund hinzufügen")
        activity.waitUntil("reasons") { activity.shows("Freude") }
        activity.search("stre")
        activity.tap("Stress")
        activity.search("Schlafmangel")
        activity.tap("Eigenen Grund hinzufügen")
        confirmDialog()
        // The chips must read exactly "Schlafmangel" then "Stress"; any other set or order keeps
        // the wait going until it times out.
        activity.waitUntil("both reasons selected") {
            activity.window.decorView.all().filterIsInstance<Chip>().map { it.text.toString() } == listOf("Schlafmangel", "Stress")
        }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitUntil("reasons on the entry") { activity.shows("Stress") && activity.shows("Schlafmangel") }
        activity.menu(R.id.mood_input_edit)
        // Saving returns to mainFragment, and the day list row shows the mood's label.
        activity.waitUntil("mood in the day list") { activity.navController.currentDestination?.id == R.id.mainFragment && activity.shows("Gut") }
        val saved = moods().single()
        assertEquals(MoodValueScale.GOOD, saved.moodValue)
        // The reasons are compared as a set, so their stored order is not checked.
        assertEquals(setOf("Stress", "Schlafmangel"), saved.trigger.map { it.name }.toSet())

        // Tapping the row reopens the entry, and seeing its reason shows it has loaded.
        activity.tap("Gut")
        activity.waitUntil("entry loaded") { activity.shows("Schlafmangel") }
        activity.tap("Sehr gut", itself = true)
        activity.menu(R.id.mood_input_edit)
        activity.waitUntil("edited mood in the day list") { activity.navController.currentDestination?.id == R.id.mainFragment && activity.shows("Sehr gut") }

        activity.tap("Sehr gut")
        activity.waitUntil("entry loaded") { activity.shows("Stress") }
        // Deleting asks for confirmation, which confirmDialog gives.
        activity.menu(R.id.mood_input_delete)
        confirmDialog()
        activity.waitUntil("back in the day list") { activity.navController.currentDestination?.id == R.id.mainFragment }
        activity.waitUntil("mood gone") { !activity.shows("Sehr gut") }
        assertEquals(emptyList<Any>(), moods())
    }
}
