/*
 * Wraps the info-sheet action id in NavDirections that carry no arguments; the private constructor
 * leaves only the companion factory to call.
 */
package feature.tracking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PlanningNavDirections private constructor() {
    companion object {
        fun planningToInfoSheet(): NavDirections =
            ActionOnlyNavDirections(ActionIds.actionToInfoSheet)
    }
}
