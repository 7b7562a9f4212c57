/*
 * Shows craving statistics as a line or pie chart with a list below, driven by a view model that
 * Koin creates. The timeframe button, filter chips and fullscreen button are forwarded to the view
 * model. The view model sends back state, list entries and one-off events through LiveData
 * observed with the view lifecycle. State sets the button label, visibility flags and one chart;
 * entries feed the list controller; events open the timeframe dialog or navigate to the fullscreen
 * craving screen. The binding is inflated in onCreateView and must exist before onViewCreated
 * wires anything.
 */
package feature.statistics.craving

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.statistics.binding.LineAndPieChartBinding
import feature.statistics.BaseStatisticsFragment
import feature.statistics.R
import feature.statistics.StatisticListDataHolder
import feature.statistics.StatisticsDirections
import feature.statistics.StatisticsItem
import feature.statistics.StatisticsListController
import feature.statistics.StatisticsUiEvent
import feature.statistics.substitution.DiagramTimeframe
import library.core.util.Event
import library.data.entity.craving.CravingIntensityScale
import library.data.util.toMillis
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate
import app.statistics.ui.CravingStatisticViewState
import app.statistics.ui.bindLineChartData
import app.statistics.ui.bindPieChartData
import app.statistics.ui.styleLineChart
import app.statistics.ui.stylePieChart
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility

open class CravingStatisticsFragment : BaseStatisticsFragment() {

    private var listController = StatisticsListController()

    /**
     * The view model starts with an undefined intensity scale and a seven-day timeframe.
     */
    val viewModel: CravingStatisticsViewModel by viewModel {
        parametersOf(
            CravingIntensityScale.UNDEFINED,
            DiagramTimeframe.SEVEN_DAYS
        )
    }

    lateinit var binding: LineAndPieChartBinding

    private fun onScaleSelectionClick(event: Unit) {
        viewModel.emitTimeframeEvent()
    }

    private fun onFilterChecked(group: ChipGroup, id: Int) {
        // The chip's position among the group's children is passed, not its id, so reordering
        // chips in the layout changes which scale index is selected.
        val indexOfChild = group.indexOfChild(group.findViewById<Chip>(id))
        viewModel.selectIntensityScale(indexOfChild)
    }

    private fun onFullscreenClick(event: Unit) {
        viewModel.navigateToDetails()
    }

    private fun updateList(list: List<StatisticsItem>) {
        listController.setData(StatisticListDataHolder(list, R.string.craving_statistics_list_title))
    }

    private fun onNavigationEvent(event: Event<StatisticsUiEvent>) {
        // handleAction runs only when getContentIfNotHandled yields non-null content.
        event.getContentIfNotHandled()?.let(::handleAction)
    }

    private fun handleAction(uiEvent: StatisticsUiEvent) {
        // Any other event type is ignored here.
        when (uiEvent) {
            is StatisticsUiEvent.TimespanSelection -> showTimeFrameSelectionDialog(uiEvent.currentSelection)
            is StatisticsUiEvent.FilterSelection -> findNavController().navigate(
                StatisticsDirections
                    .actionCravingFullscreen(
                        uiEvent.cravingFilter,
                        uiEvent.currentTimeframe
                    )
            )
            else -> Unit
        }
    }

    private fun showLineChart(viewState: CravingStatisticViewState) {
        val daysToGoBack = viewState.selectTimeFrame.days.toLong()
        // The chart's start is today minus the timeframe's days; with 7 days on the 10th, the axis
        // starts on the 3rd.
        val startTime = LocalDate.now().minusDays(daysToGoBack).toMillis()
        binding.lineChart.bindLineChartData(
            requireContext(),
            viewState.lineChartData,
            startTime
        )
    }

    private fun showPieChart(viewState: CravingStatisticViewState) {
        binding.pieChart.bindPieChartData(requireContext(), viewState.pieChartData)
    }

    private fun renderViewState(viewState: CravingStatisticViewState) {
        // The label is picked by enum ordinal, so the timespan_options array must list entries in
        // the same order as DiagramTimeframe.
        binding.primaryButton.text =
            resources.getStringArray(R.array.timespan_options)[viewState.selectTimeFrame.ordinal]
        binding.setShowLineChart(viewState.showEmptyState)
        binding.setShowChips(viewState.showPieChart)
        binding.setShowPieChart(viewState.showLineChart)
        // The footer is visible when showLineChart is true and gone otherwise.
        binding.footerView.visibility(View.GONE).accept(viewState.showLineChart)

        // When both flags are set, only the pie chart gets data.
        if (viewState.showPieChart) {
            showPieChart(viewState)
        } else if (viewState.showLineChart) {
            showLineChart(viewState)
        }
    }

    private fun bindListController() {
        binding.listView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        // Clicks go straight to the view model, which answers with a TimespanSelection event
        // rather than opening the dialog here.
        binding.primaryButton.clicks().subscribe(::onScaleSelectionClick)
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            onFilterChecked(
                group,
                checkedId
            )
        }
        binding.secondaryButton.clicks().subscribe(::onFullscreenClick)
    }

    private fun bindViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are re-added with a new view.
        viewModel.state.observe(viewLifecycleOwner, Observer(::renderViewState))
        viewModel.entries.observe(viewLifecycleOwner, Observer(::updateList))
        viewModel.events.observe(viewLifecycleOwner, Observer(::onNavigationEvent))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container; the fragment framework adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_craving_statistics,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListener()
        // Charts are styled before bindViewModel, so the first rendered state lands on styled
        // charts.
        binding.pieChart.stylePieChart(requireContext())
        binding.lineChart.styleLineChart(requireContext())
        bindListController()
        bindViewModel()
    }

    /**
     * Base class hook: the chosen timeframe goes to the view model, and the new state then redraws
     * the label and line chart.
     */
    override fun onTimeframeSelected(timeFrame: DiagramTimeframe) {
        viewModel.selectTimeframe(timeFrame)
    }
}
