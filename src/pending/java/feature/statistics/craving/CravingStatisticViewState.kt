/*
 * Screen state whose visibility flags are derived once in init from the filter and chart data.
 */
package feature.statistics.craving

import feature.statistics.DiagramEntry
import feature.statistics.substitution.DiagramTimeframe
import library.data.entity.craving.CravingIntensityScale

data class CravingStatisticViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val selectedFilter: CravingIntensityScale = CravingIntensityScale.UNDEFINED,
    val pieChartData: List<DiagramEntry.CravingDiagramEntry> = emptyList(),
    val lineChartData: List<DiagramEntry.CravingProgressionEntry> = emptyList(),
) {

    val showPieChart: Boolean

    val showLineChart: Boolean

    val showEmptyState: Boolean

    init {
        // A chosen intensity filter shows the pie chart, but only if it has entries.
        showPieChart = selectedFilter != CravingIntensityScale.UNDEFINED && pieChartData.isNotEmpty()
        showLineChart = selectedFilter == CravingIntensityScale.UNDEFINED && lineChartData.isNotEmpty()

        // Example: an UNDEFINED filter with empty line data leaves both flags false, so the empty
        // state shows.
        showEmptyState = !showPieChart && !showLineChart
    }

}
