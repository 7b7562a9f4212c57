/*
 * Tests the changelog from both ends. After an update, the app opens a highlight dialog for the
 * newest version; its button leads to the full list, the visit is recorded, and the next start
 * skips the dialog. A second test feeds JSON straight to the repository to check its order and the
 * highlight flag. The update is simulated by storing a lower last app version than the installed
 * one that StartedApplication writes.
 */
package feature.changelog

import android.view.View
import com.squareup.moshi.Moshi
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.texts
import de.velrato.checkpoints.preferences.model.ApplicationInformationModel
import feature.changelog.data.ChangelogRepositoryImpl
import library.core.preferences.AppSettings
import library.data.provider.ResourceProvider
import library.data.store.base.ApplicationInformationDataStore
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class ChangelogTest {

    /**
     * Marks onboarding done so the start leads past it.
     */
    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
    }

    @After
    fun tearDown() = stopKoin()

    /** The app (version code 3, as the manifest has it) was installed over version code 2. */
    private fun update() {
        // StartedApplication stores the installed version code as lastAppVersion. Lowering it to 2
        // makes this start look like the first one after an update.
        ApplicationInformationModel.lastAppVersion = 2
    }

    @Test
    fun afterAnUpdateTheHighlightShowsOnceAndLeadsToTheFullList() {
        update()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(100)

        assertEquals(R.id.updateHighlightDialogFragment, activity.navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        // Passing the collected texts as the message prints them when the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Version 1.2.0", "Wochenziele", "Alle Neuigkeiten")))
        assertTrue(shown.any { it.startsWith("Setze dir jede Woche") })
        val appInfo = GlobalContext.get().get<ApplicationInformationDataStore>()
        // This is still true while the dialog is open, so showing the highlight alone does not
        // count as a visit to the changelog.
        assertTrue(appInfo.updateSinceLastChangelogVisit().blockingGet())

        dialog.window!!.decorView.findViewById<View>(R.id.actionButton).performClick()
        settle(100)
        assertEquals(R.id.changelogFragment, activity.navController.currentDestination?.id)
        val list = texts(activity.window.decorView)
        val headers = list.filter { it.startsWith("Version ") }
        // Only texts that start with "Version " count as headers, and they must come newest first.
        assertEquals(listOf("Version 1.2.0", "Version 1.1.0", "Version 1.0.0"), headers)
        assertTrue(list.toString(), list.containsAll(listOf("Neu", "Behoben", "Statistik zeigt den ganzen Monat", "15.03.2021")))
        // The two added items of one version appear as one text joined by a line break.
        assertTrue(list.contains("Wochenziele im Kalender\nErinnerungen an eigene Ziele"))
        // The visit is recorded: the settings entry loses its mark.
        assertFalse(appInfo.updateSinceLastChangelogVisit().blockingGet())

        // The next start shows the calendar without the dialog.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(100)
        // A second activity in the same application stays on the calendar, so the dialog shows
        // only once.
        assertEquals(R.id.mainFragment, again.navController.currentDestination?.id)
    }

    /** The dialog rests on these: newest version first, its highlight flag false when absent. */
    @Test
    fun versionsAreSortedNewestFirstAndAHighlightIsOnlyWhatIsMarked() {
        // 1.0.0 comes first in the file and is marked as a highlight; 1.1.0 has no highlight field
        // at all.
        val json = """[
            {"version":"1.0.0","title":"a","date":"1","body":"","highlight":true,"changes":{"added":[],"fixed":[]}},
            {"version":"1.1.0","title":"b","date":"2","body":"","changes":{"added":["x"],"fixed":[]}}
        ]"""
        // The fake provider returns this JSON for any asset name and an empty string for every
        // resource.
        val repository = ChangelogRepositoryImpl(Moshi.Builder().build(), object : ResourceProvider {
            override fun getString(resInt: Int) = ""
            override fun readAssetIntoString(assetName: String) = json
        })

        // The repository sorts by version, so 1.1.0 leads even though the file lists it second.
        assertEquals(listOf("1.1.0", "1.0.0"), repository.getAllVersions().blockingGet().map { it.version })
        assertEquals("b", repository.getLatestVersion().blockingGet().title)
        // The latest version, 1.1.0, has no flag, so the result is false; the true on the older
        // entry does not count.
        assertFalse(repository.isLastUpdateHighlight().blockingGet())
    }
}
