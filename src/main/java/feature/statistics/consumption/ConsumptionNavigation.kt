/*
 * Gives the navigation action to the overview destination, which carries no arguments.
 */
package feature.statistics.consumption

import feature.statistics.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionNavigation {
    companion object {
        fun toOverview(): NavDirections = ActionOnlyNavDirections(R.id.action_overview)
    }
}
