package library.core.help

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import library.core.R
import library.core.di.preferenceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class HelpSheetTest {

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun startDi() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(preferenceModule)
        }
    }

    @After
    fun stopDi() = stopKoin()

    private fun visit(screenKey: String, shown: MutableList<String>) {
        val screen = Screen()
        screen.registry.addObserver(FirstEnterHelpBottomSheetObserver(screenKey) { shown += screenKey })
        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @Test
    fun helpShowsOnAScreensFirstVisitOnly() {
        val shown = mutableListOf<String>()

        visit("calendar", shown)
        visit("calendar", shown)
        visit("mood", shown)

        assertEquals(listOf("calendar", "mood"), shown)
    }

    @Test
    fun sheetShowsTitleAndBodyAndClosesWithTheCloseButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()

        HelpBottomSheet(activity).apply {
            titleRes = R.string.core_search_results
            bodyRes = R.string.core_unit_search_empty
        }.show()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Suchergebnisse", dialog.findViewById<TextView>(R.id.headline).text.toString())
        assertEquals("Keine passenden Einträge gefunden", dialog.findViewById<TextView>(R.id.help_text).text.toString())

        dialog.findViewById<android.view.View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
