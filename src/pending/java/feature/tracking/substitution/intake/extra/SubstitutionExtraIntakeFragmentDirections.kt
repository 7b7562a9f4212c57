package feature.tracking.substitution.intake.extra

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.intake.SubstitutionGraphDirections
import app.intake.ViewIds

/**
 * Only the companion factories build directions; the private constructor blocks instances.
 */
class SubstitutionExtraIntakeFragmentDirections private constructor() {
    companion object {
        fun actionToPlan(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.actionToPlan)
        }

        fun actionToDepotSize(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.actionToDepotSize)
        }

        /**
         * Uses the graph-wide leave action, so this screen exits the same way as the other screens
         * in the graph.
         */
        fun actionLeaveSubstitutionGraph(): NavDirections {
            return SubstitutionGraphDirections.actionLeaveSubstitutionGraph()
        }
    }
}
