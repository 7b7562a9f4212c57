/*
 * Shows consumption statistics as a bar chart, a list and a substance legend, all driven by a view
 * model that Koin builds with an empty string and a seven-day timeframe. onViewCreated sets things
 * up in order: it wires the buttons, styles the chart, attaches the list controller and then
 * observes the view model. Each view state replaces the button label, the empty/chart visibility,
 * the chart data, the list and the legend. One-shot events become a timeframe dialog or a
 * navigation, and clicks are forwarded to view model methods.
 */
package feature.statistics.consumption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding3.view.clicks
import app.statistics.binding.BarChartFragmentBinding
import feature.statistics.BaseStatisticsFragment
import feature.statistics.R
import feature.statistics.StatisticListDataHolder
import feature.statistics.StatisticsDirections
import feature.statistics.StatisticsListController
import feature.statistics.StatisticsUiEvent
import feature.statistics.substitution.DiagramTimeframe
import library.core.util.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.model.SubstanceLegendView

class ConsumptionStatisticsFragment : BaseStatisticsFragment() {

    /**
     * Koin passes these two parameters to the view model when it is first created, so they act
     * only as initial values.
     */
    val viewModel: ConsumptionStatisticsViewModel by viewModel { parametersOf("", DiagramTimeframe.SEVEN_DAYS) }

    /**
     * Assigned in onCreateView. Any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BarChartFragmentBinding

    private var listController = StatisticsListController()

    /**
     * Base-class callback. The change reaches the screen only through the next view state the view
     * model emits.
     */
    override fun onTimeframeSelected(timeFrame: DiagramTimeframe) {
        viewModel.selectTimeFrame(timeFrame)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consumption_statistics, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListener()
        binding.barChart.styleChart(requireContext())
        bindListController()
        bindViewModel()
    }

    private fun bindListController() {
        with(binding) {
            listView.setController(listController)
        }
    }

    private fun bindViewModel() {
        viewModel.getViewState().observe(viewLifecycleOwner) { renderConsumptionState(it) }
        viewModel.getEvents().observe(viewLifecycleOwner) { event -> onEffectEvent(event) }
    }

    private fun renderConsumptionState(viewState: ConsumptionStatisticViewState) {
        with(binding) {
            // The label is picked by the enum ordinal, so the string array must list its entries
            // in the same order as DiagramTimeframe. A shorter array throws when indexed.
            primaryButton.text = resources.getStringArray(R.array.diagram_timeframes)[viewState.selectTimeFrame.ordinal]

            // Two separate flags decide visibility, so the image and the chart each follow their
            // own field of the state.
            setShowImage(viewState.isEmpty)
            setShowChart(viewState.isNotEmpty)

            barChart.bindBarData(requireContext(), viewState.barChartData)
            // A new holder on every render replaces the whole list, paired with the consumption
            // title resource.
            listController.setData(StatisticListDataHolder(viewState.listItems, R.string.statistics_consumption))
            renderDiagramState(viewState.selectedSubstances)
        }
    }

    private fun onEffectEvent(event: Event<StatisticsUiEvent>) {
        // The ?.let skips the event whenever getContentIfNotHandled yields null.
        event.getContentIfNotHandled()?.let { effect -> handleEffect(effect) }
    }

    private fun handleEffect(effect: StatisticsUiEvent) {
        when (effect) {
            is StatisticsUiEvent.TimespanSelection -> showTimeFrameSelectionDialog(effect.currentSelection)
            is StatisticsUiEvent.FilterSelection -> {
                findNavController().navigate(
                    StatisticsDirections.actionConsumptionFullscreen(
                        (effect.consumptionFilter),
                        effect.currentTimeframe
                    )
                )
            }
            StatisticsUiEvent.DismissedState -> findNavController().navigate(StatisticsDirections.actionDetails())
        }
    }

    private fun renderDiagramState(state: LegendState) {
        with(binding) {
            // Clearing first keeps legend entries from piling up across renders.
            contentLayout.removeAllViews()

            if (state == LegendState.Hidden) {
                contentLayout.addView(TextView(context).apply {
                    text = getString(R.string.diagram_no_substances_selected)
                })
            } else if (state is LegendState.ShowLegendModel) {
                // index counts every entry, including ones that are not SelectedSubstanceModel, so
                // legend indices can skip. For example, [model, other, model] gives legend indices
                // 0 and 2.
                state.selectedSubstanceModels.forEachIndexed { index, selectedSubstance ->
                    if (selectedSubstance is SubstanceSelection.SelectedSubstanceModel) {
                        val legendView = SubstanceLegendView(requireContext())
                        legendView.setSubstanceName(selectedSubstance.name)
                        legendView.setLegendIndex(index)
                        contentLayout.addView(legendView)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        with(binding) {
            // clicks() emits Unit once per click. Each subscription forwards that click to the
            // matching handler below.
            primaryButton.clicks().subscribe { onScaleButtonClicked(it) }
            secondaryButton.clicks().subscribe { onFullscreenClicked(it) }
            actionButton.clicks().subscribe { onEditClicked(it) }
        }
    }

    private fun onScaleButtonClicked(clickEvent: Unit) {
        viewModel.emitCurrentState()
    }

    private fun onFullscreenClicked(clickEvent: Unit) {
        viewModel.requestExport()
    }

    private fun onEditClicked(clickEvent: Unit) {
        viewModel.emitDismiss()
    }
}
