/*
 * Supplies navigation directions for the objective-list action, carrying the action ID alone with
 * no arguments.
 */
package feature.objective

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObjectiveCreationFragmentDirections {

    companion object {

        fun getDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_to_objective_list)

    }

}
