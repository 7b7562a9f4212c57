/*
 * Input for the substitution chart: its bars and a schedule amount, where 0f draws no line.
 */
package feature.statistics.substitution

import feature.statistics.DiagramEntry

data class DiagramData(
    val barChartData: List<DiagramEntry.SubstitutionDiagramEntry> = emptyList(),
    val scheduleAmount: Float = 0f
)
