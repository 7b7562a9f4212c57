/*
 * Builds argument-free navigation directions from one action id, called through the companion
 * without an instance.
 */
package feature.tracking.substitution.planning

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import feature.tracking.ViewIds2

class SubstitutionSelectionFragmentDirections {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections, which passes no arguments to the
         * destination.
         */
        fun toNextScreen(): NavDirections = ActionOnlyNavDirections(ViewIds2.nextScreenAction)
    }
}
