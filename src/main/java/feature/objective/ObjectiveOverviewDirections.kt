/*
 * Supplies argument-free NavDirections for action_to_objective_list, the same action id that
 * ObjectiveEditDirections uses.
 */
package feature.objective

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObjectiveOverviewDirections {
    companion object {
        fun actionOnly(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_objective_list)
    }
}
