/*
 * Shows mood statistics as a pie chart, a line chart or an empty state, with a list of statistic
 * items below. Clicks and chip changes are forwarded to MoodStatisticsViewModel, whose chart
 * state, list and one-shot events are observed and rendered here. Views are inflated in
 * onCreateView, then onViewCreated wires listeners, chart styling, the list controller and the
 * observers in that order.
 */
package feature.statistics.mood

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import app.statistics.binding.ChartBindingBase

import app.bralerix.ChartBinder
import app.bralerix.ChartBinder.populateLineChart
import app.bralerix.ChartBinder.populatePieChart
import app.bralerix.ChartBinder.styleLineChart
import app.bralerix.ChartBinder.stylePieChart
import app.bralerix.BraleRixViewState

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility

import feature.statistics.BaseStatisticsFragment
import feature.statistics.R
import feature.statistics.StatisticListDataHolder
import feature.statistics.StatisticsItem
import feature.statistics.StatisticsDirections
import feature.statistics.StatisticsListController
import feature.statistics.StatisticsUiEvent
import feature.statistics.substitution.DiagramTimeframe

import library.core.util.Event
import library.data.entity.mood.MoodValueScale
import library.data.util.toMillis

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

class MoodStatisticsFragment : BaseStatisticsFragment() {
    lateinit var binding: ChartBindingBase

    private var listController = StatisticsListController()
    /**
     * Koin builds the view model with an initial scale of NONEXISTENT and a timeframe of
     * SEVEN_DAYS.
     */
    val viewModel: MoodStatisticsViewModel by viewModel {
        parametersOf(MoodValueScale.NONEXISTENT, DiagramTimeframe.SEVEN_DAYS)
    }

    private fun onScaleClicked(event: Unit) {
        viewModel.requestTimeframeEvent()
    }

    private fun onChipChecked(group: ChipGroup, id: Int) {
        // The view model gets the chip's position among the group's children, not its view id, so
        // chip order in the layout decides which filter is selected.
        val index = group.indexOfChild(group.findViewById<Chip>(id))
        viewModel.selectFilterByIndex(index)
    }

    private fun onFullscreenClicked(event: Unit) {
        viewModel.requestDetailsEvent()
    }

    private fun onListChanged(list: List<StatisticsItem>) {
        val listData = StatisticListDataHolder(list, R.string.mood_statistics_list_title)
        listController.setData(listData)
    }

    private fun onEventReceived(event: Event<StatisticsUiEvent>) {
        // Only non-null content is handled, so an event whose content is already consumed does
        // nothing.
        event.getContentIfNotHandled()?.let { handleEvent(it) }
    }

    private fun handleEvent(event: StatisticsUiEvent) {
        // Events other than these two are ignored here.
        when (event) {
            is StatisticsUiEvent.TimespanSelection -> showTimeFrameSelectionDialog(event.currentSelection)
            is StatisticsUiEvent.FilterSelection -> findNavController().navigate(
                    StatisticsDirections.actionMoodFullscreen(
                            event.moodFilter,
                            event.currentTimeframe
                    )
            )
            else -> Unit
        }
    }

    private fun showLineChart(viewState: BraleRixViewState) {
        // The line chart's x axis starts selectTimeFrame.days before today, so a timeframe whose
        // days is 7 starts the chart seven days back.
        val startDate = LocalDate.now().minusDays(viewState.selectTimeFrame.days)
        val startDateMillis = startDate.toMillis()
        binding.lineChart.populateLineChart(
            requireContext(),
            viewState.lineChartData,
            startDateMillis
        )
    }

    private fun showPieChart(viewState: BraleRixViewState) {
        binding.pieChart.populatePieChart(requireContext(), viewState.pieChartData)
    }

    private fun renderState(viewState: BraleRixViewState) {
        // The label comes from the diagram_timeframes array indexed by enum ordinal, so that array
        // must list its entries in the same order as DiagramTimeframe.
        binding.actionButton.text = resources.getStringArray(R.array.diagram_timeframes)[viewState.selectTimeFrame.ordinal]
        binding.setThirdGone(viewState.showPieChart)
        binding.setSecondGone(viewState.showLineChart)
        binding.setFirstGone(viewState.showEmptyState)
        // The caption is shown while the line chart is shown and set to GONE otherwise.
        binding.captionText.visibility(View.GONE).accept(viewState.showLineChart)

        // If both flags are set, only the pie chart is populated.
        when {
            viewState.showPieChart -> showPieChart(viewState)
            viewState.showLineChart -> showLineChart(viewState)
        }
    }

    private fun bindListController() {
        binding.recyclerView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        binding.actionButton.clicks().subscribe { onScaleClicked(it) }
        binding.chipGroup.setOnCheckedChangeListener { group, id -> onChipChecked(group, id) }
        binding.secondaryButton.clicks().subscribe { onFullscreenClicked(it) }
    }

    private fun bindViewModel() {
        viewModel.getChartState().observe(viewLifecycleOwner) { renderState(it) }
        viewModel.getStatistics().observe(viewLifecycleOwner) { onListChanged(it) }
        viewModel.getEvents().observe(viewLifecycleOwner) { onEventReceived(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DataBindingUtil
            .inflate<ChartBindingBase>(inflater, R.layout.fragment_mood_statistics, container, false)
            .also { binding = it }
            .root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListener()
        // Charts are styled before the observers are attached, so the first rendered state fills
        // already styled charts.
        binding.pieChart.stylePieChart(requireContext())
        binding.lineChart.styleLineChart(requireContext())
        bindListController()
        bindViewModel()
    }

    /**
     * Receives the timeframe chosen in the dialog opened for a TimespanSelection event and passes
     * it to the view model.
     */
    override fun onTimeframeSelected(timeFrame: DiagramTimeframe) {
        viewModel.selectTimeframe(timeFrame)
    }
}
