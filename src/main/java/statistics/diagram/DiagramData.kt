/*
 * Holds the bars to draw and the scheduled amount; 0f draws no limit line.
 */
package statistics.diagram

import feature.statistics.DiagramEntry

data class DiagramData(
    val barChartData: List<DiagramEntry.SubstitutionDiagramEntry> = listOf(),
    val scheduleAmount: Float = 0f
)
