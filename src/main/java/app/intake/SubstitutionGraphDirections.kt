package app.intake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global action of the substitution graphs: leaves the graph, back to where it was opened from.
 */
class SubstitutionGraphDirections private constructor() {

    companion object {
        fun actionLeaveSubstitutionGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLeaveSubstitutionGraph)
    }
}
