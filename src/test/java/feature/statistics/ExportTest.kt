package feature.statistics

import android.app.Application
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.fragment
import com.google.android.material.datepicker.MaterialDatePicker
import feature.statistics.export.ExportFragment
import feature.statistics.export.ExportViewModel
import feature.statistics.export.FileDeletionLifecycleObserver
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.data.store.base.CravingDataStore
import library.data.util.toMillis
import library.provider.csv.CravingEntityCSVFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.zip.ZipInputStream
import feature.statistics.StatisticsTestGraph as graph

/**
 * The export screen: what and which time span, the CSV written, zipped for All, and shared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        graph.start()
        // the FileProvider entry of the start slice's manifest
        val provider = ProviderInfo().apply {
            authority = "${app.packageName}.fileprovider"
            name = FileProvider::class.java.name
            packageName = app.packageName
            grantUriPermissions = true
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths) }
        }
        shadowOf(app.packageManager).addOrUpdateProvider(provider)
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)

        val stress = TriggerEntity("Stress", "Gefühle")
        listOf(CravingEntity(0, 80, LocalDateTime.of(2024, 3, 1, 9, 30), listOf(stress, TriggerEntity("Feier", "Situationen"))),
            CravingEntity(0, 40, LocalDateTime.of(2024, 3, 5, 21, 0), listOf(stress)),
            CravingEntity(0, 60, LocalDateTime.of(2024, 4, 1, 9, 0)))
            .forEach { graph.get<CravingDataStore>().insertCravingOnce(it).blockingAwait() }
    }

    @After
    fun stop() = graph.stop()

    private fun export(configure: (ExportFragment) -> Unit): Intent {
        val (activity, screen) = graph.launch<ExportFragment>(1) { fragment<ExportFragment>(1) }
        configure(screen)
        screen.requireBinding().applyButton.performClick()
        graph.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun Intent.stream(): Uri = getParcelableExtra(Intent.EXTRA_STREAM)!!

    @Test
    fun cravingExportForARangeSharesACsvWithOnlyThoseRows() {
        val share = export { screen ->
            with(screen.requireBinding()) {
                root.findViewById<android.view.View>(R.id.cravingRadioButton).performClick()
                root.findViewById<android.view.View>(R.id.dateRangeRadioButton).performClick()
                graph.idle()
                assertTrue(resetButton.isEnabled)
                resetButton.performClick()
                graph.idle()
                assertTrue(screen.parentFragmentManager.fragments.any { it is MaterialDatePicker<*> })
            }
            // the picker's confirmed range, as its positive button reports it
            ViewModelProvider(screen).get(ExportViewModel::class.java)
                .onDateSelected(LocalDate.of(2024, 3, 1).toMillis(), LocalDate.of(2024, 3, 31).toMillis())
        }

        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.stream()
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertTrue(uri.lastPathSegment!!.startsWith("konsumdruck_2024-03-01_2024-03-31"))

        val lines = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText().removePrefix("\uFEFF").lines().filter { it.isNotBlank() }
        val rows = lines.dropWhile { !it.startsWith("Datum;") }
        assertEquals("Datum;Intensität (0-10);Gründe", rows[0])
        assertEquals(listOf("01.03.2024 09:30;8;Feier | Stress", "05.03.2024 21:00;4;Stress"), rows.drop(1))
    }

    @Test
    fun allExportZipsTheFourFiles() {
        val share = export { }
        val names = ZipInputStream(app.contentResolver.openInputStream(share.stream())).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        assertEquals(4, names.size)
        assertEquals(listOf("beikonsum_", "konsumdruck_", "befinden_", "substitution_"), names.map { it.substringBefore('_') + "_" })

        // back in the app the observer MainActivity adds removes the zip folder; the CSV files stay
        val zips = java.io.File(app.filesDir, app.getString(R.string.export_directory_zip))
        assertTrue(zips.list()!!.isNotEmpty())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.lifecycle.addObserver(graph.get<FileDeletionLifecycleObserver>())
        assertFalse(zips.exists())
        assertEquals(4, java.io.File(app.filesDir, app.getString(R.string.export_directory_csv)).list()!!.size)
    }

    @Test
    fun cravingRowsRoundTheIntensityToTenthsAndSortByDate() {
        val rows = CravingEntityCSVFormatter(listOf(
            CravingEntity(0, 75, LocalDateTime.of(2024, 3, 2, 8, 5, 59)),
            CravingEntity(0, 74, LocalDateTime.of(2024, 3, 1, 8, 0), listOf(TriggerEntity("A", "x"), TriggerEntity("B", "y")))
        )).getRows().toList()
        assertEquals(listOf(listOf("01.03.2024 08:00", "7", "A | B"), listOf("02.03.2024 08:05", "8", "")), rows)
    }
}
