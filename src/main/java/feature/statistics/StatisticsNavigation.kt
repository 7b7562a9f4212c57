/*
 * Builds navigation directions toward the statistics graph through a companion factory that needs
 * no instance.
 */
package feature.statistics

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class StatisticsNavigation {
    companion object {
        /**
         * Navigation action leading to the statistics screen.
         */
        fun actionToStatistics(): NavDirections {
            // Only the action id is carried, so the destination receives no arguments.
            return ActionOnlyNavDirections(R.id.action_mainFragment_to_statistics_graph)
        }
    }
}
