/*
 * Exercises the statistics tab of the running MainActivity under Robolectric. Data are written
 * straight into the Koin data stores first; open then starts the activity, selects the tab and a
 * pager page, and the checks read that page's charts, Epoxy lists and chips. Because data travel
 * through the app's background threads, expect settles repeatedly until a read matches. Helpers
 * tap dialogs, chips and full-screen buttons, and build any activity the app asked for from the
 * shadow's next started intent. The export test reaches the export screen through the menu,
 * catches the share chooser intent and reads the CSV or zip it points to.
 */
package feature.statistics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.settle
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.texts
import feature.statistics.consumption.ConsumptionFullScreenDiagramActivity
import feature.statistics.consumption.ConsumptionStatisticsFragment
import feature.statistics.craving.CravingFullScreenDiagramActivity
import feature.statistics.craving.CravingStatisticsFragment
import feature.statistics.export.ExportFragment
import feature.statistics.export.ExportViewModel
import feature.statistics.mood.MoodFullScreenDiagramActivity
import feature.statistics.mood.MoodStatisticsFragment
import feature.statistics.substitution.DiagramTimeframe
import feature.statistics.substitution.SubstitutionFullScreenDiagramActivity
import feature.statistics.substitution.SubstitutionStatisticsFragment
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import library.core.preferences.AppSettings
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.DeliveryMethodEntity
import library.data.entity.substance.SubstanceEntity
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.DeliveryMethodDataStore
import library.data.store.base.SubstanceDataStore
import library.data.store.base.SubstitutionUnitDataStore
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.CravingDataStore
import library.data.store.base.IntakeDataStore
import library.data.store.base.MoodDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.IntakeEventAction
import library.data.util.toUtcMillis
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The statistics tab of the running app, reached from the bottom navigation: each page with entries of its kind
 * (chart, list, timeframe, filter chips, full-screen diagram), the substance slots, and the export from the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class StatisticsFromMainTest {

    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
    }

    /**
     * Stopping Koin lets the next test's application start its own context.
     */
    @After
    fun tearDown() = stopKoin()

    private lateinit var app: ActivityController<MainActivity>
    private val activity get() = app.get()

    /**
     * Entries at nine o'clock by default, so each one sits well inside its day.
     */
    private fun daysAgo(days: Long, hour: Int = 9): LocalDateTime = LocalDate.now().minusDays(days).atTime(hour, 0)

    /**
     * Resolves any dependency, mostly data stores, from the running app's Koin context.
     */
    private inline fun <reified T : Any> store(): T = GlobalContext.get().get()

    /**
     * Runs the write on the io scheduler and blocks until it completes, so the data exist before
     * the page is opened.
     */
    private fun Completable.done() = subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * The activity's primary navigation fragment is the nav host, and its child manager holds the
     * current destination.
     */
    private fun host() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    private fun hub() = host().primaryNavigationFragment as StatisticsHolderFragment

    /**
     * Exactly one fragment of the requested type must be attached under the hub, otherwise
     * single() throws.
     */
    private inline fun <reified F : Fragment> page(): F = hub().childFragmentManager.fragments.filterIsInstance<F>().single()

    /** Starts the app, taps the statistics tab of the bottom navigation and there the page [index]. */
    private inline fun <reified F : Fragment> open(index: Int): F {
        // Each step settles before the next, since the tab and the pager only exist after the
        // previous step has run.
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.statisticsHolderFragment
        settle()
        // Pages by index as the tests use them: 0 substitution, 1 craving, 2 mood, 3 consumption.
        hub().binding.tabLayout.getTabAt(index)!!.select()
        settle()
        return page()
    }

    /** What [read] gives once the data have come through the app's threads. */
    private fun <T> expect(expected: T, read: () -> T) {
        // Up to 50 rounds; a read that throws, such as chart data not set yet, counts as not
        // matching, and the final unguarded read produces the assertion message.
        repeat(50) { if (runCatching(read).getOrNull() == expected) return; settle() }
        assertEquals(expected, read())
    }

    private fun rows(list: EpoxyRecyclerView) = list.adapter!!.itemCount

    private fun pie(chart: PieChart) = chart.data.dataSets[0].values.associate { (it as PieEntry).label to it.value }

    private fun bars(chart: BarChart) = chart.data.dataSets[0].values.map { (it as BarEntry).yVals.toList() }

    /** Taps the timeframe button and, in the dialog, the timeframe. */
    private fun chooseTimeframe(button: View, timeframe: DiagramTimeframe) {
        button.performClick()
        settle()
        // Robolectric draws nothing, so the dialog's RecyclerView is measured and laid out by hand
        // to create view holders that can be clicked.
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The row clicked is the one at the timeframe's ordinal, so this relies on the dialog
        // listing DiagramTimeframe in enum order.
        list.findViewHolderForAdapterPosition(timeframe.ordinal)!!.itemView.performClick()
        settle()
    }

    private fun chip(group: ChipGroup, index: Int) {
        (group.getChildAt(index) as Chip).performClick()
        settle()
    }

    /** Taps the full-screen button and starts the activity the app asked for. */
    private fun <A : Activity> fullScreen(button: View, type: Class<A>): A {
        button.performClick()
        settle()
        // The intent must name the expected activity class; the activity is then built from that
        // same intent so it receives the extras the page sent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    @Test
    fun hubShowsHelpAndItsSubstitutionPageSumsTheIntakesPerDayUnderThePlanLine() {
        val plans = store<SubstitutionDataStore>()
        plans.insertSubstitution(SubstitutionMedicationEntity("Methadon", false)).done()
        store<SubstitutionUnitDataStore>().insertIfNotExists(SubstitutionUnitEntity("ml")).done()
        val intake = IntakeEntity(product = "Methadon", medicineType = "ml", type = IntakeEntityType.SUBSTITUTION)
        val id = plans.insertIntakeEntityOnce(intake).subscribeOn(Schedulers.io()).blockingGet()
        // Two plan entries of 6 and 4 starting thirty days ago; the plan line checked below sits
        // at their sum, 10.
        plans.insertScheduleDataOnce(listOf(ScheduleEntity(0, 6.0, 8, 0, id, daysAgo(30)), ScheduleEntity(0, 4.0, 20, 0, id, daysAgo(30)))).done()
        val stored = intake.copy(id = id)
        // Yesterday 6 and 2, three days ago 30, twelve days ago 5, which lies outside the first
        // eight-day view.
        listOf(UnplannedIntakeEventEntity(0, stored, daysAgo(1, 8), 6.0, false, "", IntakeEventAction.TAKEN),
            UnplannedIntakeEventEntity(0, stored, daysAgo(1, 20), 2.0, false, "", IntakeEventAction.TAKEN),
            UnplannedIntakeEventEntity(0, stored, daysAgo(3), 30.0, true, "7", IntakeEventAction.TAKEN),
            UnplannedIntakeEventEntity(0, stored, daysAgo(12), 5.0, false, "", IntakeEventAction.TAKEN))
            .forEach { store<IntakeDataStore>().saveIntakeEventOnce(it).done() }

        val page = open<SubstitutionStatisticsFragment>(0)
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        assertEquals("Statistik", help.findViewById<TextView>(R.id.headline).text.toString())
        assertEquals(4, hub().binding.tabLayout.tabCount)
        assertFalse(hub().binding.pager.isUserInputEnabled)
        val chart = page.binding.combinedChart
        val sums = { chart.data.barData.dataSets.map { (it.values.single() as BarEntry).yVals.sum() } }
        // eight days (today and seven back), oldest first, each day's intakes stacked
        expect(listOf(0f, 0f, 0f, 0f, 30f, 0f, 8f, 0f), sums)
        assertEquals(10f, chart.axisLeft.limitLines.single().limit)
        // Three rows: the three intakes inside the eight days; the one twelve days back is left
        // out.
        assertEquals(3, rows(page.binding.listView))
        // an intake recorded while the page is open joins today's bar
        store<IntakeDataStore>().saveIntakeEventOnce(UnplannedIntakeEventEntity(0, stored, LocalDateTime.now(), 1.0, false, "", IntakeEventAction.TAKEN)).done()
        // The stores are observed, so a new intake reaches the open chart without reopening the
        // page.
        expect(listOf(0f, 0f, 0f, 0f, 30f, 0f, 8f, 1f), sums)

        chooseTimeframe(page.binding.primaryButton, DiagramTimeframe.FOUR_TEEN_DAYS)
        // Fourteen days back plus today give 15 bars; twelve days ago is index 2, holding the 5,
        // and the list now has all five intakes.
        expect(15) { sums().size }
        assertEquals(5f, sums()[2])
        assertEquals(5, rows(page.binding.listView))

        val diagram = fullScreen(page.binding.secondaryButton, SubstitutionFullScreenDiagramActivity::class.java)
        // The full-screen chart must show the same daily sums as the page.
        expect(sums()) { diagram.binding.combinedChart.data.barData.dataSets.map { (it.values.single() as BarEntry).yVals.sum() } }

        // the help shows on the first visit only
        ShadowDialog.reset()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        tabs.selectedItemId = R.id.mainFragment
        settle()
        tabs.selectedItemId = R.id.statisticsHolderFragment
        settle()
        // The hub must be resumed again while no dialog was recorded.
        assertTrue(hub().isResumed)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun cravingPageShowsIntensityOverTimeAndTriggerSharesPerScale() {
        val stress = TriggerEntity("Stress", "Gefühle")
        val party = TriggerEntity("Feier", "Situationen")
        listOf(CravingEntity(0, 80, daysAgo(1), listOf(stress, party)), CravingEntity(0, 70, daysAgo(2), listOf(stress)),
            CravingEntity(0, 50, daysAgo(3), listOf(party)), CravingEntity(0, 90, daysAgo(20), listOf(stress)))
            .forEach { store<CravingDataStore>().insertCravingOnce(it).done() }

        val page = open<CravingStatisticsFragment>(1)
        // The data set at index 1 holds the intensity points, here the stored intensity divided by
        // ten: 50, 70 and 80 become 5, 7 and 8, oldest first.
        val line = { page.binding.lineChart.data.dataSets[1].values.map { it.y } }
        expect(listOf(5f, 7f, 8f), line)
        assertEquals(3, rows(page.binding.listView))

        chooseTimeframe(page.binding.primaryButton, DiagramTimeframe.THIRTY_DAYS)
        // Thirty days also take in the 90 from twenty days back, which comes first as the oldest.
        expect(listOf(9f, 5f, 7f, 8f), line)
        assertEquals(4, rows(page.binding.listView))

        // the fourth chip is the high scale (intensity 68 and above): its cravings' trigger counts
        chip(page.binding.chipGroup, 3)
        // Intensities 80, 70 and 90 fall in the high scale; Stress occurs in all three, Feier only
        // in the 80.
        expect(mapOf("Stress" to 3f, "Feier" to 1f)) { pie(page.binding.pieChart) }
        // The list is filtered by the chip too: three cravings remain out of four.
        assertEquals(3, rows(page.binding.listView))

        val diagram = fullScreen(page.binding.secondaryButton, CravingFullScreenDiagramActivity::class.java)
        expect(pie(page.binding.pieChart)) { pie(diagram.binding.pieChart) }
    }

    @Test
    fun moodPageShowsMoodOverTimeAndReasonCountsWithTheRestAsAndere() {
        val moods = store<MoodDataStore>()
        val reasons = listOf("Arbeit", "Familie", "Schlaf", "Sport", "Wetter", "Freunde", "Essen").map { MoodReasonEntity(it, "Alltag") }
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GOOD, daysAgo(1), reasons)).done()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GOOD, daysAgo(2), reasons.take(2))).done()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.BAD, daysAgo(3), reasons.take(1))).done()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GREAT, daysAgo(10))).done()

        val page = open<MoodStatisticsFragment>(2)
        // Mood values appear on the scale as 1 for bad, 3 for good and 4 for great, oldest first.
        val line = { page.binding.lineChart.data.dataSets[1].values.map { it.y } }
        expect(listOf(1f, 3f, 3f), line)
        assertEquals(3, rows(page.binding.recyclerView))

        chooseTimeframe(page.binding.actionButton, DiagramTimeframe.FOUR_TEEN_DAYS)
        // Fourteen days add the great mood from ten days back at the front.
        expect(listOf(4f, 1f, 3f, 3f), line)

        // the third chip is "good": seven reasons in two moods, the four most frequent and the rest
        chip(page.binding.chipGroup, 2)
        // Arbeit and Familie count 2, the other five reasons 1 each; four slices for the most
        // frequent plus one for the rest gives 5.
        expect(5) { pie(page.binding.pieChart).size }
        val shares = pie(page.binding.pieChart)
        // Two of the single reasons are shown on their own, so the remaining three single reasons
        // form Andere with 3.
        assertEquals(listOf(2f, 2f, 3f), listOf("Arbeit", "Familie", "Andere").map { shares.getValue(it) })

        val diagram = fullScreen(page.binding.secondaryButton, MoodFullScreenDiagramActivity::class.java)
        expect(shares) { pie(diagram.binding.pieChart) }
    }

    @Test
    fun consumptionPageStacksTheSubstancesPickedForItsSlotsPerDay() {
        listOf("Alkohol", "Cannabis").forEach { store<SubstanceDataStore>().insert(SubstanceEntity(it)).done() }
        listOf("l", "g").forEach { store<ConsumptionUnitDataStore>().insert(ConsumptionUnitEntity(it)).done() }
        listOf("trinken", "rauchen").forEach { store<DeliveryMethodDataStore>().insert(DeliveryMethodEntity(it)).done() }
        listOf(ConsumptionEntity(0, "Alkohol", 2.0, "l", "trinken", daysAgo(1, 10), emptyList()),
            ConsumptionEntity(0, "Alkohol", 0.5, "l", "trinken", daysAgo(1, 20), emptyList()),
            ConsumptionEntity(0, "Cannabis", 1.0, "g", "rauchen", daysAgo(1, 21), emptyList()),
            ConsumptionEntity(0, "Cannabis", 3.0, "g", "rauchen", daysAgo(4), emptyList()))
            .forEach { store<ConsumptionDataStore>().createConsumptionOnce(it).done() }

        val page = open<ConsumptionStatisticsFragment>(3)
        // no slot chosen yet: eight empty days (today and seven back), nothing listed
        expect(List(8) { List(5) { 0f } }) { bars(page.binding.barChart) }
        assertEquals(listOf("Kein Beikonsum in diesem Zeitraum"), texts(page.binding.listView))

        // the slot screen: first slot Cannabis, second Alkohol, each picked from the used substances
        page.binding.actionButton.performClick()
        settle()
        for (name in listOf("Cannabis", "Alkohol")) {
            // This label marks a slot without a substance; tapping it and then a name assigns that
            // substance, and the loop does this for two slots in turn.
            activity.tap("Keine Substanzen gewählt")
            activity.tap(name)
        }
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The page is looked up again after going back instead of reusing the earlier reference.
        val shown = page<ConsumptionStatisticsFragment>()
        // Index 3 is four days back: Cannabis 3 in the first slot, nothing in the others.
        expect(listOf(3f, 0f, 0f, 0f, 0f)) { bars(shown.binding.barChart)[3] }
        val days = bars(shown.binding.barChart)
        assertEquals(8, days.size)
        // Yesterday (index 6): Cannabis 1 in the first slot and Alkohol 2 + 0.5 = 2.5 in the
        // second.
        assertEquals(listOf(1f, 2.5f, 0f, 0f, 0f), days[6])
        // All four consumptions fall within the eight days and are listed.
        assertEquals(4, rows(shown.binding.listView))
        assertEquals(2, shown.binding.contentLayout.childCount)

        val diagram = fullScreen(shown.binding.secondaryButton, ConsumptionFullScreenDiagramActivity::class.java)
        expect(days) { bars(diagram.binding.barChart) }
    }

    /** Taps export and returns the file the share sheet was handed. */
    private fun share(screen: ExportFragment): Uri {
        screen.requireBinding().applyButton.performClick()
        // Up to 30 settles while no activity start is pending, since the export file is written
        // before the chooser starts.
        repeat(30) { if (shadowOf(activity).peekNextStartedActivity() == null) settle() }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent as its extra.
        val send: Intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The receiving app can read the file only through this grant on the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file is handed out through the app's FileProvider, named after the package.
        return send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.also { assertEquals("${activity.packageName}.fileprovider", it.authority) }
    }

    @Test
    fun exportACravingRangeAsCsvToItsLastDaysEndThenEverythingAsZip() {
        val stress = TriggerEntity("Stress", "Gefühle")
        listOf(CravingEntity(0, 44, LocalDateTime.of(2024, 3, 5, 21, 0), listOf(stress)),
            CravingEntity(0, 75, LocalDateTime.of(2024, 3, 1, 9, 30), listOf(stress, TriggerEntity("Feier", "Situationen"))),
            CravingEntity(0, 60, LocalDateTime.of(2024, 3, 31, 22, 0)),
            CravingEntity(0, 60, LocalDateTime.of(2024, 4, 1, 9, 0)))
            .forEach { store<CravingDataStore>().insertCravingOnce(it).done() }
        // The export is reached from the menu of the statistics screen, so any page of it serves.
        open<SubstitutionStatisticsFragment>(0)
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_destination))
        settle()
        val screen = host().primaryNavigationFragment as ExportFragment

        activity.tap("Suchtdruck", itself = true)
        // The reset button stays disabled until a custom range is chosen; after that, clicking it
        // opens the MaterialDatePicker.
        assertFalse(screen.requireBinding().resetButton.isEnabled)
        activity.tap("Zeitraum wählen", itself = true)
        screen.requireBinding().resetButton.performClick()
        settle()
        assertTrue(screen.parentFragmentManager.fragments.any { it is MaterialDatePicker<*> })
        // the picker's confirmed range hands each chosen day at its UTC midnight
        ViewModelProvider(screen).get(ExportViewModel::class.java)
            .onDateSelected(LocalDate.of(2024, 3, 1).toUtcMillis(), LocalDate.of(2024, 3, 31).toUtcMillis())
        val csv = share(screen)
        // The file name starts with the data kind followed by the chosen first and last day.
        assertTrue(csv.lastPathSegment, csv.lastPathSegment!!.startsWith("konsumdruck_2024-03-01_2024-03-31"))
        // Lines before the header row are skipped, so nothing that precedes it in the file affects
        // the check.
        val lines = activity.contentResolver.openInputStream(csv)!!.bufferedReader().readLines().dropWhile { !it.startsWith("Datum;") }
        // rows by date, the intensity in tenths rounded half up
        assertEquals(listOf("Datum;Intensität (0-10);Gründe", "01.03.2024 09:30;8;Feier | Stress", "05.03.2024 21:00;4;Stress", "31.03.2024 22:00;6;"),
            lines.filter { it.isNotBlank() })

        activity.tap("Alle", itself = true)
        activity.tap("Gesamter Zeitraum", itself = true)
        // All kinds over the whole period come as one zip archive.
        val zip = share(screen)
        assertTrue(zip.lastPathSegment!!.startsWith("alle_datentypen_"))
        // Reads entry names until nextEntry returns null at the end of the archive.
        val names = ZipInputStream(activity.contentResolver.openInputStream(zip)).use { generateSequence { it.nextEntry?.name }.toList() }
        // One CSV per data kind, in this order.
        assertEquals(listOf("beikonsum_", "konsumdruck_", "befinden_", "substitution_"), names.map { it.substringBefore('_') + "_" })

        // back in the app the zip folder goes; the CSV files stay
        val zips = File(activity.filesDir, activity.getString(R.string.export_directory_zip))
        assertTrue(zips.exists())
        // Pausing and resuming the activity removes the zip directory.
        app.pause().resume()
        assertFalse(zips.exists())
        // The CSV directory keeps at least four files from the two exports.
        assertTrue(File(activity.filesDir, activity.getString(R.string.export_directory_csv)).list()!!.size >= 4)
    }
}
