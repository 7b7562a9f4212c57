/*
 * Shows the consumption bar chart alone, filling the screen. It reuses the consumption statistics
 * layout, hides the list and two buttons, stretches the chart container to full height, turns the
 * primary button into a close button, and redraws the chart from each view state.
 */
package feature.statistics.consumption

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import app.statistics.binding.BarChartFragmentBinding
import com.jakewharton.rxbinding3.view.clicks
import feature.statistics.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Displays the consumption statistics diagram in full screen view mode.
 */
internal class ConsumptionFullScreenDiagramActivity : AppCompatActivity() {

  val navArgs: ConsumptionFullScreenDiagramActivityArgs by navArgs()

  /**
   * Built with the navigation arguments' filter and timeframe, in that order.
   */
  val viewModel: ConsumptionStatisticsViewModel by viewModel {
    parametersOf(navArgs.initialFilter, navArgs.initialTimeframe)
  }

  /** generated binding for this activity layout */
  lateinit var binding: BarChartFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is lateinit, so it must be set here before the helpers below read it.
    binding = DataBindingUtil.setContentView(this, R.layout.fragment_consumption_statistics)

    hideViews()
    setupConstraints()
    binding.barChart.styleChart(this)
    setupCloseButton()
    setupObserver()
  }

  private fun hideViews() = with(binding) {
    listView.visibility = View.GONE
    secondaryButton.visibility = View.INVISIBLE
    actionButton.visibility = View.INVISIBLE
  }

  private fun setupConstraints() {
    ConstraintSet().apply {
      // The root must be a ConstraintLayout. Cloning copies its current constraints, so only the
      // chart container's percent height changes.
      clone(binding.root as ConstraintLayout)
      constrainPercentHeight(R.id.chart_container, 1f)
      applyTo(binding.root as ConstraintLayout)
    }
  }

  private fun setupCloseButton() {
    binding.primaryButton.apply {
      icon = ContextCompat.getDrawable(this@ConsumptionFullScreenDiagramActivity, R.drawable.ic_close)
      clicks().subscribe { finish() }
    }
  }

  private fun setupObserver() {
    // Each state toggles the empty image against the chart and rebinds the bar data, observed for
    // as long as this activity's lifecycle allows.
    viewModel.getViewState().observe(this) { state ->
      binding.setShowImage(state.isEmpty)
      binding.setShowChart(state.isNotEmpty)
      binding.barChart.bindBarData(this, state.barChartData)
    }
  }
}
