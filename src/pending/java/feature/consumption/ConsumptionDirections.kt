/*
 * Supplies navigation directions that fire the consumption action with no arguments.
 */
package feature.consumption

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionDirections {

    companion object {
        fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.action_consumption)
    }
}
