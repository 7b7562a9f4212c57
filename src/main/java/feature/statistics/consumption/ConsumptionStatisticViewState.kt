/*
 * Holds the consumption statistics screen state, defaulting to a seven-day timeframe, a hidden
 * legend and no data.
 */
package feature.statistics.consumption

import feature.statistics.DiagramEntry
import feature.statistics.StatisticsItem
import feature.statistics.substitution.DiagramTimeframe

data class ConsumptionStatisticViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val selectedSubstances: LegendState = LegendState.Hidden,
    val barChartData: List<DiagramEntry.SubstanceConsumptionDiagramEntry> = emptyList(),
    val listItems: List<StatisticsItem.ConsumptionStatisticsItem> = emptyList()
) {
    /**
     * Computed once per instance from listItems alone, so chart data does not count.
     */
    val isEmpty = listItems.isEmpty()
    val isNotEmpty = !isEmpty
}
