/*
 * Shows one mood chart filling the whole screen, reusing the mood statistics layout. onCreate
 * binds the layout and hides the views that are not part of the chart. It then stretches the chart
 * container to full height, styles both charts and makes the action button a close button. Each
 * chart state the view model emits sets the binding's three visibility flags and redraws either
 * the pie chart or the line chart.
 */
package feature.statistics.mood

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.jakewharton.rxbinding3.view.clicks
import app.statistics.binding.ChartBindingBase
import feature.statistics.R
import library.data.util.toMillis
import app.bralerix.BraleRixViewState
import app.bralerix.ChartBinder.populateLineChart
import app.bralerix.ChartBinder.populatePieChart
import app.bralerix.ChartBinder.styleLineChart
import app.bralerix.ChartBinder.stylePieChart
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

/**
 * Displays the mood statistics diagram in full screen view mode.
 */
internal class MoodFullScreenDiagramActivity : AppCompatActivity() {

  val navArgs: MoodFullScreenDiagramActivityArgs by navArgs()

  /**
   * Created lazily on first access, which happens in setupObserver; the initial filter and
   * timeframe from navArgs become its construction parameters, so the launching intent must carry
   * them.
   */
  val viewModel: MoodStatisticsViewModel by viewModel {
    parametersOf(navArgs.initialFilter, navArgs.initialTimeframe)
  }

  /** generated binding for this activity layout */
  lateinit var binding: ChartBindingBase

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout's root must be a ConstraintLayout, because setupConstraints casts binding.root to
    // one.
    binding = DataBindingUtil.setContentView(this, feature.statistics.R.layout.fragment_mood_statistics)

    hideStatusViews()
    setupConstraints()
    setupCharts()
    setupCloseButton()
    setupObserver()
  }

  /**
   * GONE removes the list and content group from the layout, while INVISIBLE keeps the secondary
   * button's space so the views around it do not shift.
   */
  private fun hideStatusViews() = with(binding) {
    recyclerView.visibility = View.GONE
    contentGroup.visibility = View.GONE
    secondaryButton.visibility = View.INVISIBLE
  }

  private fun setupCharts() = with(binding) {
    pieChart.stylePieChart(this@MoodFullScreenDiagramActivity)
    lineChart.styleLineChart(this@MoodFullScreenDiagramActivity)
  }

  // Lets the diagram take the full height of the screen
  private fun setupConstraints() {
    // Copies the root's current constraints, sets the chart container's height to 100% of the
    // parent, then writes the constraints back to the root.
    ConstraintSet().apply {
      clone(binding.root as ConstraintLayout)
      constrainPercentHeight(feature.statistics.R.id.chart_container, 1f)
      applyTo(binding.root as ConstraintLayout)
    }
  }

  private fun setupCloseButton() {
    binding.actionButton.apply {
      icon = ContextCompat.getDrawable(this@MoodFullScreenDiagramActivity, R.drawable.ic_close)
      clicks().subscribe { finish() }
    }
  }

  private fun setupObserver() {
    viewModel.getChartState().observe(this) { state ->
      binding.setFirstGone(state.showEmptyState)
      binding.setSecondGone(state.showLineChart)
      binding.setThirdGone(state.showPieChart)
      // If both chart flags are true, only the pie chart is drawn; if neither is, no chart is
      // redrawn.
      if (state.showPieChart) drawPieChart(state)
      else if (state.showLineChart) drawLineChart(state)
    }
  }

  private fun drawLineChart(state: BraleRixViewState) {
    // The line chart's range starts the timeframe's day count before today and is converted by
    // toMillis; for example, a 30-day timeframe starts 30 days before today's date.
    val from = LocalDate.now().minusDays(state.selectTimeFrame.days).toMillis()
    binding.lineChart.populateLineChart(this, state.lineChartData, from)
  }

  private fun drawPieChart(state: BraleRixViewState) {
    binding.pieChart.populatePieChart(this, state.pieChartData)
  }
}
