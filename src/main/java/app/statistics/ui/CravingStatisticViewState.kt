/*
 * Holds the state of the craving statistics screen. By default it has a seven-day timeframe, no
 * intensity filter and no chart data. From these it works out whether the pie chart, the line
 * chart or the empty state is shown.
 */
package app.statistics.ui

import feature.statistics.DiagramEntry
import feature.statistics.substitution.DiagramTimeframe
import library.data.entity.craving.CravingIntensityScale

data class CravingStatisticViewState(
  val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
  val selectedFilter: CravingIntensityScale = CravingIntensityScale.UNDEFINED,
  val pieChartData: List<DiagramEntry.CravingDiagramEntry> = emptyList(),
  val lineChartData: List<DiagramEntry.CravingProgressionEntry> = emptyList()
) {
  /**
   * An UNDEFINED filter selects the line chart, and any other filter selects the pie chart. Each
   * chart also needs data; if neither can show, showEmptyState is true.
   */
  val showPieChart: Boolean =
    selectedFilter != CravingIntensityScale.UNDEFINED && pieChartData.isNotEmpty()
  val showLineChart: Boolean =
    selectedFilter == CravingIntensityScale.UNDEFINED && lineChartData.isNotEmpty()
  val showEmptyState: Boolean = !showPieChart && !showLineChart
}
