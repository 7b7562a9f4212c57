/*
 * Either no substance is chosen, or one is, identified by name.
 */
package feature.statistics.consumption

sealed class SubstanceSelection {
    object NoSubstance : SubstanceSelection()
    data class SelectedSubstanceModel(val name: String) : SubstanceSelection()
}
