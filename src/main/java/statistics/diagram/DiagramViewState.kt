/*
 * Holds the diagram screen's UI state: the selected timeframe, seven days by default, plus diagram
 * and empty-view flags that both start false.
 */
package statistics.diagram

import feature.statistics.substitution.DiagramTimeframe

data class DiagramViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val showDiagram: Boolean = false,
    val showEmpty: Boolean = false
) {
    override fun toString() =
        "SubstitutionStatisticViewState(selectTimeFrame=$selectTimeFrame, showDiagram=$showDiagram, showEmpty=$showEmpty)"
}
