package feature.statistics

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.afollestad.materialdialogs.MaterialDialog
import feature.statistics.consumption.ConsumptionStatisticsFragment
import feature.statistics.export.ExportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import feature.statistics.StatisticsTestGraph as graph

/** The statistics tab of the bottom navigation: four tabs, help on the first visit, export from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsHubTest {

    @Before
    fun start() { graph.start() }

    @After
    fun stop() = graph.stop()

    private fun hub() = graph.launch<StatisticsHolderFragment>(1) {
        fragment<StatisticsHolderFragment>(1) { action(R.id.action_destination) { destinationId = 2 } }
        fragment<ExportFragment>(2)
    }

    @Test
    fun fourTabsWithoutSwipingHelpOnTheFirstVisitOnlyAndExportFromTheMenu() {
        val (activity, hub) = hub()
        assertTrue((ShadowDialog.getLatestDialog() as MaterialDialog).isShowing)
        assertEquals(4, hub.binding.tabLayout.tabCount)
        assertFalse(hub.binding.pager.isUserInputEnabled)

        hub.binding.tabLayout.getTabAt(3)!!.select()
        graph.idle()
        assertEquals(3, hub.binding.pager.currentItem)
        assertTrue(hub.childFragmentManager.fragments.any { it is ConsumptionStatisticsFragment && it.isResumed })

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_destination))
        graph.idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(2, host.navController.currentDestination!!.id)

        ShadowDialog.reset()
        hub()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
