/*
 * Returns a copy of the view state whose selectedFilter is the substance name given at
 * construction, with the other fields unchanged.
 */
package feature.statistics.consumption

internal class SelectedSubstanceSetter(
    private val substanceName: String
) : (ConsumptionStatisticViewState) -> ConsumptionStatisticViewState {
    override fun invoke(state: ConsumptionStatisticViewState): ConsumptionStatisticViewState {
        return state.copy(
            selectedFilter = substanceName
        )
    }
}
