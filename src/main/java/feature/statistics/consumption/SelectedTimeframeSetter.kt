/*
 * Returns a copy of a ConsumptionStatisticViewState whose selectTimeFrame is replaced by the
 * timeframe given at construction, with the other fields copied unchanged.
 */
package feature.statistics.consumption

import feature.statistics.substitution.DiagramTimeframe

internal class SelectedTimeframeSetter(
    private val timeframe: DiagramTimeframe
) : (ConsumptionStatisticViewState) -> ConsumptionStatisticViewState {
    override fun invoke(state: ConsumptionStatisticViewState): ConsumptionStatisticViewState {
        return state.copy(
            selectTimeFrame = timeframe
        )
    }
}
