package feature.consumption

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionGraphDirections {

    companion object {
        /**
         * Global action of the consumption graph: pops the whole graph.
         */
        fun actionLeaveConsumptionGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leave_consumption_graph)
    }
}
