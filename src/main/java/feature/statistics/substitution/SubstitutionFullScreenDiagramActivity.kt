/*
 * Shows the substitution combined chart filling the whole screen, reusing the substitution
 * statistics layout. onCreate hides the list and the secondary button, stretches the chart
 * container to full height and configures the chart. It also subscribes to two view model streams:
 * state, which redraws the chart, and filterState, which sets the binding's diagram and empty
 * flags.
 */
package feature.statistics.substitution

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.jakewharton.rxbinding3.view.clicks
import app.statistics.binding.CombinedChartBinding
import feature.statistics.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statistics.diagram.DiagramActivityArgs
import statistics.diagram.bindDiagram
import statistics.diagram.configureChart

/**
 * Displays the substitution statistics diagram in full screen view mode.
 */
internal class SubstitutionFullScreenDiagramActivity : AppCompatActivity() {

  val navArgs: DiagramActivityArgs by navArgs()

  /**
   * Built lazily from only the initial timeframe; its first access happens in setupChart, which
   * runs before setupObserver.
   */
  val viewModel: SubstitutionStatisticsViewModel by viewModel {
    parametersOf(navArgs.initialTimeframe)
  }

  /** generated binding for this activity layout */
  lateinit var binding: CombinedChartBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, feature.statistics.R.layout.fragment_substitution_statistics)

    hideViews()
    setupConstraints()
    setupChart()
    setupCloseButton()
    setupObserver()
  }

  private fun hideViews() = with(binding) {
    listView.visibility = View.GONE
    secondaryButton.visibility = View.INVISIBLE
  }

  private fun setupChart() {
    // The chart is styled before observing starts, so even the first emitted state is drawn on a
    // configured chart; every later emission binds the whole diagram again.
    binding.combinedChart.configureChart(this)
    viewModel.state.observe(this) {
      binding.combinedChart.bindDiagram(this, it)
    }
  }

  // Lets the diagram take the full height of the screen
  private fun setupConstraints() {
    // Copies the root's constraints, sets the chart container to 100% of the parent height and
    // applies them back; the cast requires a ConstraintLayout root.
    ConstraintSet().apply {
      clone(binding.root as ConstraintLayout)
      constrainPercentHeight(feature.statistics.R.id.chart_container, 1f)
      applyTo(binding.root as ConstraintLayout)
    }
  }

  private fun setupCloseButton() {
    binding.primaryButton.apply {
      icon = ContextCompat.getDrawable(this@SubstitutionFullScreenDiagramActivity, R.drawable.ic_close)
      clicks().subscribe { finish() }
    }
  }

  private fun setupObserver() {
    // LiveData delivers each filterState to this observer only while the activity is at least
    // started, and it removes the observer when the activity is destroyed.
    viewModel.filterState.observe(this) { state ->
      binding.setFirstFlag(state.showDiagram)
      binding.setSecondFlag(state.showEmpty)
    }
  }
}
