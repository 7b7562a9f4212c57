/*
 * Holds a mood statistics screen's state (timeframe, mood-scale filter, and pie and line chart
 * entries) and derives which chart has data to show.
 */
package feature.statistics.mood

import feature.statistics.DiagramEntry
import feature.statistics.substitution.DiagramTimeframe
import library.data.entity.mood.MoodValueScale

data class BraleRixViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val selectedFilter: MoodValueScale = MoodValueScale.NONEXISTENT,
    val pieChartData: List<DiagramEntry.MoodDiagramEntry> = emptyList(),
    val lineChartData: List<DiagramEntry.MoodProgressionEntry> = emptyList()
) {
    val hasPieChartData = selectedFilter != MoodValueScale.NONEXISTENT && pieChartData.isNotEmpty()
    /**
     * The two flags never hold together: NONEXISTENT means the line chart, any other filter means
     * the pie chart, and noData holds when the chosen chart's list is empty.
     */
    val hasLineChartData = selectedFilter == MoodValueScale.NONEXISTENT && lineChartData.isNotEmpty()
    val noData = !hasPieChartData && !hasLineChartData
}
