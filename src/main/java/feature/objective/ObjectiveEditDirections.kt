/*
 * Produces argument-free NavDirections for the action_to_objective_list action, creating a new
 * instance on every call.
 */
package feature.objective

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObjectiveEditDirections {
    companion object {
        fun actionOnly(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_objective_list)
    }
}
