package feature.tracking.substitution.intake.extra

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.intake.SubstitutionGraphDirections
import app.intake.R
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
         * Opens the medication picker; the choice comes back as a fragment result.
         */
        fun actionToSubstitutionSelection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionToSubstitutionSelection)
        }

        /**
         * Opens the unit picker; the choice comes back as a fragment result.
         */
        fun actionToUnitSelection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionToUnitSelection)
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
