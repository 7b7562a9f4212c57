/*
 * Screen state for substitution statistics: seven days selected by default, with neither the
 * diagram nor the empty view shown.
 */
package feature.statistics.substitution

data class SubstitutionStatisticViewState(
    val selectTimeFrame: DiagramTimeframe = DiagramTimeframe.SEVEN_DAYS,
    val showDiagram: Boolean = false,
    val showEmpty: Boolean = false
)
