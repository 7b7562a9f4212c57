package feature.statistics.consumption

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import feature.statistics.ActionIds

class ConsumptionNavigation {
    companion object {
        /**
         * Action-only directions carry no arguments to the overview.
         */
        fun toOverview(): NavDirections = ActionOnlyNavDirections(ActionIds.toOverview)
    }
}
