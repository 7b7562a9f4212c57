/*
 * Shows the craving statistics chart full screen, built from the craving statistics layout with
 * the list, chip group and secondary button hidden. The chart container is stretched to the full
 * height. The primary button becomes a close button. onCreate inflates the layout first, because
 * every later step reads views from `binding`. The view model is created from the navigation
 * arguments, and its state is observed last, so the charts are already styled when data first
 * arrives. Each state then draws the pie chart if it is shown, or else the line chart.
 */
package feature.statistics.craving

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import app.statistics.binding.LineAndPieChartBinding
import app.statistics.ui.CravingStatisticViewState
import app.statistics.ui.bindLineChartData
import app.statistics.ui.bindPieChartData
import app.statistics.ui.styleLineChart
import app.statistics.ui.stylePieChart
import com.jakewharton.rxbinding3.view.clicks
import feature.statistics.R
import library.data.util.toMillis
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

/**
 * Displays the craving statistics diagram in full screen view mode.
 */
internal class CravingFullScreenDiagramActivity : AppCompatActivity() {

  /**
   * Read from the activity's intent extras; it is first used when the view model is created.
   */
  val navArgs: CravingDiagramArgs by navArgs()

  /**
   * Koin creates the view model lazily on first access, and passes the filter and timeframe from
   * the arguments as its parameters.
   */
  val viewModel: CravingStatisticsViewModel by viewModel {
    parametersOf(navArgs.initialFilter, navArgs.initialTimeframe)
  }

  /** generated binding for this activity layout */
  lateinit var binding: LineAndPieChartBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Every step below uses `binding`, so this assignment must come first.
    binding = DataBindingUtil.setContentView(this, R.layout.fragment_craving_statistics)

    hideStatusViews()
    setupConstraints()
    setupCharts()
    setupCloseButton()
    setupObserver()
  }

  /**
   * GONE removes the list and group from the layout, while INVISIBLE keeps the secondary button's
   * space.
   */
  private fun hideStatusViews() = with(binding) {
    listView.visibility = View.GONE
    group.visibility = View.GONE
    secondaryButton.visibility = View.INVISIBLE
  }

  private fun setupCharts() = with(binding) {
    pieChart.stylePieChart(this@CravingFullScreenDiagramActivity)
    lineChart.styleLineChart(this@CravingFullScreenDiagramActivity)
  }

  /**
   * Clones the inflated root's constraints, sets chart_container to 100% of the parent's height,
   * and writes the set back.
   */
  private fun setupConstraints() {
    ConstraintSet().apply {
      clone(binding.root as ConstraintLayout)
      constrainPercentHeight(R.id.chart_container, 1f)
      applyTo(binding.root as ConstraintLayout)
    }
  }

  private fun setupCloseButton() {
    binding.primaryButton.apply {
      icon = ContextCompat.getDrawable(this@CravingFullScreenDiagramActivity, R.drawable.ic_close)
      // Any click ends the activity.
      clicks().subscribe { finish() }
    }
  }

  private fun setupObserver() {
    viewModel.state.observe(this) { state ->
      binding.setShowLineChart(state.showEmptyState)
      binding.setShowPieChart(state.showLineChart)
      binding.setShowChips(state.showPieChart)
      // The pie chart takes precedence; if neither flag is set, nothing is drawn.
      if (state.showPieChart) drawPieChart(state)
      else if (state.showLineChart) drawLineChart(state)
    }
  }

  private fun drawLineChart(state: CravingStatisticViewState) {
    // The line chart starts this many days before today; for example, a 7-day timeframe starts it
    // seven days back, converted to epoch millis by toMillis.
    val from = LocalDate.now().minusDays(state.selectTimeFrame.days).toMillis()
    binding.lineChart.bindLineChartData(this, state.lineChartData, from)
  }

  private fun drawPieChart(state: CravingStatisticViewState) {
    binding.pieChart.bindPieChartData(this, state.pieChartData)
  }
}
