/*
 * Holds the statistics screen's state and picks one view: the line chart when no mood filter is
 * set, the pie chart when one is, otherwise the empty state.
 */
package app.bralerix

import feature.statistics.DiagramEntry
import feature.statistics.substitution.DiagramTimeframe
import library.data.entity.mood.MoodValueScale

data class BraleRixViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val selectedFilter: MoodValueScale = MoodValueScale.NONEXISTENT,
    val pieChartData: List<DiagramEntry.MoodDiagramEntry> = listOf(),
    val lineChartData: List<DiagramEntry.MoodProgressionEntry> = listOf()
) {

    val showPieChart get() = selectedFilter != MoodValueScale.NONEXISTENT && pieChartData.isNotEmpty()

    val showLineChart get() = selectedFilter == MoodValueScale.NONEXISTENT && lineChartData.isNotEmpty()

    /**
     * The two chart flags test opposite filter conditions, so at most one is true.
     */
    val showEmptyState get() = !showPieChart && !showLineChart
}
