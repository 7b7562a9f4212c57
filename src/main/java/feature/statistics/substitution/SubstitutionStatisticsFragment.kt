/*
 * Shows substitution statistics as a combined chart above a list, driven by a view model that Koin
 * supplies with seven days as its starting timeframe. Button clicks only notify the view model,
 * which answers through observed LiveData: filter state sets the button label and two binding
 * flags, items feed the list controller, state redraws the chart, and one-shot events open the
 * timeframe picker or navigate to fullscreen. onCreateView must run first, since every later step
 * uses binding.
 */
package feature.statistics.substitution

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding3.view.clicks
import com.github.mikephil.charting.charts.CombinedChart
import app.statistics.binding.CombinedChartBinding
import statistics.diagram.bindDiagram
import statistics.diagram.configureChart
import feature.statistics.BaseStatisticsFragment
import feature.statistics.R
import feature.statistics.StatisticListDataHolder
import feature.statistics.StatisticsDirections
import feature.statistics.StatisticsListController
import feature.statistics.StatisticsUiEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubstitutionStatisticsFragment : BaseStatisticsFragment() {

    /**
     * Koin creates this lazily on first access, passing SEVEN_DAYS, so the screen opens on seven
     * days until setTimeframe changes it.
     */
    val viewModel by viewModel<SubstitutionStatisticsViewModel> {
        parametersOf(DiagramTimeframe.SEVEN_DAYS)
    }
    lateinit var binding: CombinedChartBinding
    lateinit var chart: CombinedChart
    private var listController = StatisticsListController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_substitution_statistics,
            container,
            false
        )
        chart = binding.combinedChart
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListener()
        // Runs before bindViewModel so chart observers never draw into an unconfigured chart.
        binding.combinedChart.configureChart(requireContext())
        bindListController()
        bindViewModel()
    }

    /**
     * A picked timeframe goes only to the view model, and the screen updates when filterState
     * emits.
     */
    override fun onTimeframeSelected(timeFrame: DiagramTimeframe) {
        viewModel.setTimeframe(timeFrame)
    }

    private fun bindListController() {
        binding.listView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        // Clicks only ask the view model, and the resulting dialog or navigation returns as an
        // event in bindViewModel.
        binding.primaryButton.clicks().subscribe {
            viewModel.showTimeframeSelector()
        }
        binding.secondaryButton.clicks().subscribe {
            viewModel.navigateToDetails()
        }
    }

    private fun bindViewModel() {
        viewModel.filterState.observe(viewLifecycleOwner) {
            // Labels are chosen by enum ordinal, so filter_time_frames must follow
            // DiagramTimeframe order: THIRTY_DAYS, ordinal 2, shows the third string.
            binding.primaryButton.text =
                resources.getStringArray(R.array.filter_time_frames)[it.selectTimeFrame.ordinal]
            binding.setFirstFlag(it.showDiagram)
            binding.setSecondFlag(it.showEmpty)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            listController.setData(
                StatisticListDataHolder(
                    data = it,
                    emptyTextRes = R.string.substitution_statistics_list_title
                )
            )
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            // Each event is handled only once
            event.getContentIfNotHandled()?.let { action -> handleAction(action) }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            binding.combinedChart.bindDiagram(
                requireContext(),
                it
            )
        }
    }

    /**
     * Only these two events are acted on, and any other StatisticsUiEvent is ignored. The
     * fullscreen route takes the timeframe carried by the event.
     */
    private fun handleAction(action: StatisticsUiEvent) {
        when (action) {
            is StatisticsUiEvent.TimespanSelection -> showTimeFrameSelectionDialog(action.currentSelection)

            is StatisticsUiEvent.FilterSelection -> findNavController().navigate(
                StatisticsDirections.actionSubstitutionFullscreen(action.currentTimeframe)
            )
            else -> Unit
        }
    }
}
