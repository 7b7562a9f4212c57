/*
 * Supplies argument-free navigation directions using the same objective-list action ID as the
 * creation directions, building a new object on each call.
 */
package feature.objective

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ObjectiveEditFragmentDirections {

    companion object {

        fun actionObjectiveEditFragmentToObjectiveListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_objective_list)

    }

}
