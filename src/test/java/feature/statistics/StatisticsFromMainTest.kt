package feature.statistics

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import feature.statistics.craving.CravingFullScreenDiagramActivity
import feature.statistics.craving.CravingStatisticsFragment
import feature.statistics.export.ExportFragment
import io.reactivex.schedulers.Schedulers
import library.core.preferences.AppSettings
import library.data.entity.craving.CravingEntity
import library.data.store.base.CravingDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The statistics tab of the running app, reached from the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class StatisticsFromMainTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cravingFiguresFullScreenAndExportFromTheStatisticsTab() {
        AppSettings.onboardingFinished = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        GlobalContext.get().get<CravingDataStore>()
            .insertCravingOnce(CravingEntity(0, 70, LocalDate.now().minusDays(1).atTime(9, 0)))
            .subscribeOn(Schedulers.io()).blockingAwait()

        activity.findViewById<BottomNavigationView>(de.velrato.checkpoints.R.id.bottomNav).selectedItemId =
            de.velrato.checkpoints.R.id.statisticsHolderFragment
        settle()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val hub = host.childFragmentManager.primaryNavigationFragment as StatisticsHolderFragment
        hub.binding.tabLayout.getTabAt(1)!!.select()
        repeat(5) { settle() }
        val craving = hub.childFragmentManager.fragments.filterIsInstance<CravingStatisticsFragment>().single()
        val line = craving.binding.lineChart.data.dataSets[1].values.map { it.y }
        assertTrue(line.toString(), 7f in line)

        craving.binding.secondaryButton.performClick()
        settle()
        val fullscreen = shadowOf(activity).nextStartedActivity
        assertEquals(CravingFullScreenDiagramActivity::class.java.name, fullscreen.component!!.className)
        val diagram = Robolectric.buildActivity(CravingFullScreenDiagramActivity::class.java, fullscreen).setup().get()
        settle()
        assertEquals(line, diagram.binding.lineChart.data.dataSets[1].values.map { it.y })

        // the menu's export: all entries, all time, shared as a zip
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_destination))
        settle()
        val export = host.childFragmentManager.primaryNavigationFragment as ExportFragment
        export.requireBinding().applyButton.performClick()
        repeat(30) { if (shadowOf(activity).peekNextStartedActivity() == null) settle() }
        val share: Intent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!.startsWith("alle_datentypen_"))
    }
}
