package feature.statistics.substitution

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import clicks.debounceWithResource
import com.github.mikephil.charting.charts.CombinedChart
import app.statistics.binding.CombinedChartBinding
import statistics.diagram.DiagramChartBinder
import feature.statistics.BaseStatisticsFragment
import feature.statistics.R
import feature.statistics.StatisticListData
import feature.statistics.StatisticsConstants
import feature.statistics.StatisticsFragmentDirections
import feature.statistics.StatisticsListController
import feature.statistics.StatisticsUiEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubstitutionStatisticsFragment : BaseStatisticsFragment() {

    /**
     * The view model is created with seven days as its starting timeframe.
     */
    val viewModel by viewModel<SubstitutionStatisticsViewModel> {
        parametersOf(DiagramTimeframe.SEVEN_DAYS)
    }
    /**
     * binding and chart are assigned in onCreateView. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CombinedChartBinding
    lateinit var chart: CombinedChart
    private var listController = StatisticsListController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_substitution_statistics,
            container,
            false
        )
        chart = binding.chart
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListener()
        // The chart is configured before bindViewModel so diagram state is always drawn on a
        // configured chart.
        DiagramChartBinder.configureChart(binding.chart, requireContext())
        bindListController()
        bindViewModel()
    }

    override fun onTimeframeSelected(timeFrame: DiagramTimeframe) {
        viewModel.setTimeframe(timeFrame)
    }

    private fun bindListController() {
        binding.listView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        binding.scaleSelection.debounceWithResource().subscribe {
            viewModel.showTimeframeSelector()
        }
        binding.fullscreenButton.debounceWithResource().subscribe {
            viewModel.navigateToDetails()
        }
    }

    private fun bindViewModel() {
        // Observers are tied to viewLifecycleOwner so they stop with the view and are not
        // registered twice when the view is recreated.
        viewModel.filterState.observe(viewLifecycleOwner) {
            // The label is picked by ordinal, so the string array must list labels in enum order.
            // A shorter array throws when the later timeframes are selected.
            binding.scaleSelection.text =
                resources.getStringArray(R.array.filter_time_frames)[it.timeframe.ordinal]
            binding.setFirstFlag(it.showDiagram)
            binding.setSecondFlag(it.showEmpty)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            listController.setData(
                StatisticListData(
                    items = it,
                    useHeader = StatisticsConstants.lessonsWithSubsCountHeader
                )
            )
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            // Each event is handled only once
            event.getContentIfNotHandled()?.let { action -> handleAction(action) }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            DiagramChartBinder.bindDiagram(
                binding.chart, requireContext(),
                it
            )
        }
    }

    /**
     * Events other than the two handled here are ignored by this screen.
     */
    private fun handleAction(action: StatisticsUiEvent) {
        when (action) {
            is StatisticsUiEvent.TimespanSelection -> showTimeFrameSelectionDialog(action.currentSelection)

            is StatisticsUiEvent.FilterSelection -> findNavController().navigate(
                StatisticsFragmentDirections.actionStatisticsFragmentToFilterSubFragment(action.currentTimeframe)
            )
            else -> Unit
        }
    }
}
