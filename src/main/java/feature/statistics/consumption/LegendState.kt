/*
 * Either hides the legend or shows it for the given slot selections.
 */
package feature.statistics.consumption

sealed class LegendState {
    object Hidden : LegendState()
    data class ShowLegendModel(val selectedSubstanceModels: List<SubstanceSelection>) : LegendState()
}
