package feature.statistics

import android.app.Application
import android.content.Intent
import androidx.navigation.activity
import androidx.navigation.fragment.fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.chip.Chip
import feature.statistics.consumption.ConsumptionFullScreenDiagramActivity
import feature.statistics.consumption.ConsumptionStatisticsFragment
import feature.statistics.consumption.ConsumptionSubstanceListFragment
import feature.statistics.consumption.ConsumptionSubstanceSelectionFragment
import feature.statistics.craving.CravingFullScreenDiagramActivity
import feature.statistics.craving.CravingStatisticsFragment
import feature.statistics.mood.MoodFullScreenDiagramActivity
import feature.statistics.mood.MoodStatisticsFragment
import feature.statistics.substitution.DiagramTimeframe
import feature.statistics.substitution.SubstitutionFullScreenDiagramActivity
import feature.statistics.substitution.SubstitutionStatisticsFragment
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.ScheduleEntity
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.mood.MoodValueScale
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.DeliveryMethodEntity
import library.data.entity.substance.SubstanceEntity
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import feature.statistics.StatisticsTestGraph as graph

/**
 * Each tab with entries of its kind in the database: the figures in the chart and the list, after a
 * timeframe change, and the full-screen diagram opened from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsTabsTest {

    @Before
    fun start() { graph.start() }

    @After
    fun stop() = graph.stop()

    private fun daysAgo(days: Long, hour: Int = 9): LocalDateTime = LocalDate.now().minusDays(days).atTime(hour, 0)

    private fun rows(list: EpoxyRecyclerView) = list.adapter!!.itemCount

    /** The tab as start destination, its full-screen action leading to [fullscreen]. */
    private inline fun <reified F : androidx.fragment.app.Fragment> tab(action: Int, fullscreen: Class<out android.app.Activity>): F =
        graph.launch<F>(1) {
            fragment<F>(1) { action(action) { destinationId = 2 } }
            activity(2) { activityClass = fullscreen.kotlin }
        }.second

    /** The started full-screen activity, built from the intent the tab sent. */
    private fun <A : android.app.Activity> opened(from: androidx.fragment.app.Fragment, type: Class<A>): A {
        val intent: Intent = shadowOf(from.requireActivity()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent)
        // the app theme comes with the manifest of the start slice
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        return controller.setup().get().also { graph.idle() }
    }

    /** Taps the timeframe button and, in the dialog, the timeframe. */
    private fun chooseTimeframe(button: android.view.View, timeframe: DiagramTimeframe) {
        button.performClick()
        graph.idle()
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(timeframe.ordinal)!!.itemView.performClick()
        graph.idle()
    }

    @Test
    fun cravingTabShowsIntensityOverTimeAndTriggerSharesPerScale() {
        val stress = TriggerEntity("Stress", "Gefühle")
        val party = TriggerEntity("Feier", "Situationen")
        val cravings = graph.get<CravingDataStore>()
        listOf(CravingEntity(0, 80, daysAgo(1), listOf(stress, party)), CravingEntity(0, 70, daysAgo(2), listOf(stress)),
            CravingEntity(0, 50, daysAgo(3), listOf(party)), CravingEntity(0, 90, daysAgo(20), listOf(stress)))
            .forEach { cravings.insertCravingOnce(it).blockingAwait() }

        val tab = tab<CravingStatisticsFragment>(R.id.action_craving_fullscreen, CravingFullScreenDiagramActivity::class.java)
        val line = { tab.binding.lineChart.data.dataSets[1].values.map { it.y } }
        assertEquals(listOf(5f, 7f, 8f), line())
        assertEquals(3, rows(tab.binding.listView))

        chooseTimeframe(tab.binding.primaryButton, DiagramTimeframe.THIRTY_DAYS)
        assertEquals(listOf(9f, 5f, 7f, 8f), line())
        assertEquals(4, rows(tab.binding.listView))

        // the fourth chip is the high scale (intensity 68 and above): its cravings' trigger counts
        (tab.binding.chipGroup.getChildAt(3) as Chip).performClick()
        graph.idle()
        val pie = { chart: com.github.mikephil.charting.charts.PieChart -> chart.data.dataSets[0].values.associate { (it as PieEntry).label to it.value } }
        assertEquals(mapOf("Stress" to 3f, "Feier" to 1f), pie(tab.binding.pieChart))
        assertEquals(3, rows(tab.binding.listView))

        tab.binding.secondaryButton.performClick()
        val fullscreen = opened(tab, CravingFullScreenDiagramActivity::class.java)
        assertEquals(pie(tab.binding.pieChart), pie(fullscreen.binding.pieChart))
    }

    @Test
    fun moodTabShowsMoodOverTimeAndReasonCountsWithTheRestAsAndere() {
        val moods = graph.get<MoodDataStore>()
        val reasons = listOf("Arbeit", "Familie", "Schlaf", "Sport", "Wetter", "Freunde", "Essen").map { MoodReasonEntity(it, "Alltag") }
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GOOD, daysAgo(1), reasons)).blockingAwait()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GOOD, daysAgo(2), reasons.take(2))).blockingAwait()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.BAD, daysAgo(3), reasons.take(1))).blockingAwait()
        moods.insertMoodOnce(MoodEntity(0, MoodValueScale.GREAT, daysAgo(10))).blockingAwait()

        val tab = tab<MoodStatisticsFragment>(R.id.action_mood_fullscreen, MoodFullScreenDiagramActivity::class.java)
        val line = { tab.binding.lineChart.data.dataSets[1].values.map { it.y } }
        assertEquals(listOf(1f, 3f, 3f), line())
        assertEquals(3, rows(tab.binding.recyclerView))

        chooseTimeframe(tab.binding.actionButton, DiagramTimeframe.FOUR_TEEN_DAYS)
        assertEquals(listOf(4f, 1f, 3f, 3f), line())

        // the third chip is "good": seven reasons in two moods, the four most frequent and the rest
        (tab.binding.chipGroup.getChildAt(2) as Chip).performClick()
        graph.idle()
        val pie = tab.binding.pieChart.data.dataSets[0].values.associate { (it as PieEntry).label to it.value }
        assertEquals(5, pie.size)
        assertEquals(2f, pie.getValue("Arbeit"))
        assertEquals(2f, pie.getValue("Familie"))
        assertEquals(3f, pie.getValue("Andere"))

        tab.binding.secondaryButton.performClick()
        val fullscreen = opened(tab, MoodFullScreenDiagramActivity::class.java)
        assertEquals(tab.binding.pieChart.data.dataSets[0].values.map { it.y }, fullscreen.binding.pieChart.data.dataSets[0].values.map { it.y })
    }

    @Test
    fun consumptionTabStacksTheSlotSubstancesPerDay() {
        listOf("Alkohol", "Cannabis").forEach { graph.get<SubstanceDataStore>().insert(SubstanceEntity(it)).blockingAwait() }
        listOf("l", "g").forEach { graph.get<ConsumptionUnitDataStore>().insert(ConsumptionUnitEntity(it)).blockingAwait() }
        listOf("trinken", "rauchen").forEach { graph.get<DeliveryMethodDataStore>().insert(DeliveryMethodEntity(it)).blockingAwait() }
        val consumptions = graph.get<ConsumptionDataStore>()
        listOf(ConsumptionEntity(0, "Alkohol", 2.0, "l", "trinken", daysAgo(1, 10), emptyList()),
            ConsumptionEntity(0, "Alkohol", 0.5, "l", "trinken", daysAgo(1, 20), emptyList()),
            ConsumptionEntity(0, "Cannabis", 1.0, "g", "rauchen", daysAgo(1, 21), emptyList()),
            ConsumptionEntity(0, "Cannabis", 3.0, "g", "rauchen", daysAgo(4), emptyList()))
            .forEach { consumptions.createConsumptionOnce(it).blockingAwait() }

        val (activity, tab) = graph.launch<ConsumptionStatisticsFragment>(1) {
            fragment<ConsumptionStatisticsFragment>(1) {
                action(R.id.action_consumption_fullscreen) { destinationId = 2 }
                action(R.id.action_details) { destinationId = 3 }
            }
            activity(2) { activityClass = ConsumptionFullScreenDiagramActivity::class }
            fragment<ConsumptionSubstanceSelectionFragment>(3) { action(R.id.action_overview) { destinationId = 4 } }
            fragment<ConsumptionSubstanceListFragment>(4)
        }
        val bars = { chart: com.github.mikephil.charting.charts.BarChart -> chart.data.dataSets[0].values.map { (it as com.github.mikephil.charting.data.BarEntry).yVals.toList() } }
        // no slot chosen yet: eight empty days (today and seven back), nothing listed
        assertEquals(List(8) { List(5) { 0f } }, bars(tab.binding.barChart))
        assertEquals(1, rows(tab.binding.listView))

        // the slot screens: first slot Cannabis, second Alkohol, each picked from the used substances
        tab.binding.actionButton.performClick()
        graph.idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        fun <T> current() = host.childFragmentManager.primaryNavigationFragment as T
        for ((slot, name) in listOf(0 to "Cannabis", 1 to "Alkohol")) {
            val slots = current<ConsumptionSubstanceSelectionFragment>().requireBinding()
            listOf(slots.firstSelector, slots.secondSelector)[slot].binding.textView.performClick()
            graph.idle()
            val list = current<ConsumptionSubstanceListFragment>().requireBinding().recyclerView
            val names = (0 until list.childCount).map { (list.getChildAt(it) as android.widget.TextView).text.toString() }
            list.getChildAt(names.indexOf(name)).performClick()
            graph.idle()
        }
        val selection = current<ConsumptionSubstanceSelectionFragment>()
        assertEquals("Alkohol", selection.requireBinding().secondSelector.binding.textView.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        graph.idle()
        val shown = current<ConsumptionStatisticsFragment>()
        val days = bars(shown.binding.barChart)
        assertEquals(8, days.size)
        assertEquals(listOf(3f, 0f, 0f, 0f, 0f), days[3])
        assertEquals(listOf(1f, 2.5f, 0f, 0f, 0f), days[6])
        assertEquals(4, rows(shown.binding.listView))
        assertEquals(2, shown.binding.contentLayout.childCount)

        shown.binding.secondaryButton.performClick()
        val fullscreen = opened(shown, ConsumptionFullScreenDiagramActivity::class.java)
        assertEquals(days, bars(fullscreen.binding.barChart))
    }

    @Test
    fun substitutionTabSumsIntakesPerDayUnderThePlanLine() {
        val plans = graph.get<SubstitutionDataStore>()
        plans.insertSubstitution(SubstitutionMedicationEntity("Methadon", false)).blockingAwait()
        graph.get<SubstitutionUnitDataStore>().insertIfNotExists(SubstitutionUnitEntity("ml")).blockingAwait()
        val intake = IntakeEntity(product = "Methadon", medicineType = "ml", type = IntakeEntityType.SUBSTITUTION)
        val intakeId = plans.insertIntakeEntityOnce(intake).blockingGet()
        plans.insertScheduleDataOnce(listOf(ScheduleEntity(0, 6.0, 8, 0, intakeId, daysAgo(30)), ScheduleEntity(0, 4.0, 20, 0, intakeId, daysAgo(30)))).blockingAwait()
        val events = graph.get<IntakeDataStore>()
        val stored = intake.copy(id = intakeId)
        listOf(IntakeEventEntity.UnplannedIntakeEventEntity(0, stored, daysAgo(1, 8), 6.0, false, "", IntakeEventAction.TAKEN),
            IntakeEventEntity.UnplannedIntakeEventEntity(0, stored, daysAgo(1, 20), 2.0, false, "", IntakeEventAction.TAKEN),
            IntakeEventEntity.UnplannedIntakeEventEntity(0, stored, daysAgo(3, 9), 30.0, true, "7", IntakeEventAction.TAKEN),
            IntakeEventEntity.UnplannedIntakeEventEntity(0, stored, daysAgo(12, 9), 5.0, false, "", IntakeEventAction.TAKEN))
            .forEach { events.saveIntakeEventOnce(it).blockingAwait() }

        val tab = tab<SubstitutionStatisticsFragment>(R.id.action_substitution_fullscreen, SubstitutionFullScreenDiagramActivity::class.java)
        val chart = tab.binding.combinedChart
        val bars = { chart.data.barData.dataSets.map { (it.values.single() as com.github.mikephil.charting.data.BarEntry).yVals.sum() } }
        // eight days (today and seven back), oldest first, each day's intakes stacked
        assertEquals(listOf(0f, 0f, 0f, 0f, 30f, 0f, 8f, 0f), bars())
        assertEquals(10f, chart.axisLeft.limitLines.single().limit)
        assertEquals(3, rows(tab.binding.listView))

        chooseTimeframe(tab.binding.primaryButton, DiagramTimeframe.FOUR_TEEN_DAYS)
        assertEquals(15, bars().size)
        assertEquals(5f, bars()[2])
        assertEquals(4, rows(tab.binding.listView))

        tab.binding.secondaryButton.performClick()
        val fullscreen = opened(tab, SubstitutionFullScreenDiagramActivity::class.java)
        assertEquals(bars(), fullscreen.binding.combinedChart.data.barData.dataSets.map { (it.values.single() as com.github.mikephil.charting.data.BarEntry).yVals.sum() })
    }
}
