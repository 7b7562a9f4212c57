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
import feature.statistics.ActionIds
import feature.statistics.StatisticsDrawables
import feature.statistics.StatisticsLayouts
import library.data.util.toMillis
import moodstatistics.MoodDiagramActivityArgs
import app.bralerix.BraleRixViewState
import moodstatistics.bindLineChart
import moodstatistics.bindPieChart
import moodstatistics.configureLineChart
import moodstatistics.configurePieChart
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

/**
 * Displays the mood statistics diagram in full screen view mode.
 */
internal class MoodFullScreenDiagramActivity : AppCompatActivity() {

  /**
   * Read lazily from the launching intent's extras, so it must not be touched before the activity
   * has its intent.
   */
  val navArgs: MoodDiagramActivityArgs by navArgs()

  /**
   * Created on first access; the date and time frame from the navigation arguments are passed to
   * the view model's Koin definition.
   */
  val viewModel: MoodStatisticsViewModel by viewModel {
    parametersOf(navArgs.date, navArgs.timeFrame)
  }

  /** generated binding for this activity layout */
  lateinit var binding: ChartBindingBase

  /**
   * The binding is assigned first because every setup step reads it; the charts are configured
   * before the observer starts, so the first emitted state draws into configured charts.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, StatisticsLayouts.fragment_mood_statistics)

    hideStatusViews()
    setupConstraints()
    setupCharts()
    setupCloseButton()
    setupObserver()
  }

  private fun hideStatusViews() = with(binding) {
    recyclerView.visibility = View.GONE
    contentGroup.visibility = View.GONE
    // INVISIBLE rather than GONE keeps the button's space in the layout.
    secondaryButton.visibility = View.INVISIBLE
  }

  private fun setupCharts() = with(binding) {
    pieChart.configurePieChart(this@MoodFullScreenDiagramActivity)
    lineChart.configureLineChart(this@MoodFullScreenDiagramActivity)
  }

  // Lets the diagram take the full height of the screen
  private fun setupConstraints() {
    ConstraintSet().apply {
      clone(binding.root as ConstraintLayout)
      // 1f means 100% of the parent's height.
      constrainPercentHeight(ActionIds.chart_container, 1f)
      applyTo(binding.root as ConstraintLayout)
    }
  }

  private fun setupCloseButton() {
    binding.actionButton.apply {
      icon = ContextCompat.getDrawable(this@MoodFullScreenDiagramActivity, StatisticsDrawables.ic_close)
      clicks().subscribe { finish() }
    }
  }

  private fun setupObserver() {
    viewModel.chartState.observe(this) { state ->
      binding.setFirstGone(state.isShowEmptyState)
      binding.setSecondGone(state.isShowLineChart)
      binding.setThirdGone(state.isShowPieChart)
      // When both flags are set, only the pie chart is drawn.
      if (state.isShowPieChart) drawPieChart(state)
      else if (state.isShowLineChart) drawLineChart(state)
    }
  }

  private fun drawLineChart(state: BraleRixViewState) {
    // The line chart starts timeFrame.days before today: with 7 days and today the 10th, it begins
    // on the 3rd.
    val from = LocalDate.now().minusDays(state.timeFrame.days).toMillis()
    binding.lineChart.bindLineChart(this, state.lineChartData, from)
  }

  private fun drawPieChart(state: BraleRixViewState) {
    binding.pieChart.bindPieChart(this, state.pieChartData)
  }
}
