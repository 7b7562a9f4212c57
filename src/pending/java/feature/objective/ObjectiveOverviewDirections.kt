package feature.objective

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Carries no arguments, only the action id shared with ObjectiveEditDirections.
 */
class ObjectiveOverviewDirections {
    companion object {
        fun actionOnly(): NavDirections =
                ActionOnlyNavDirections(ObjectiveViewIds.actionId)
    }
}
