package feature.tracking.substitution.intake.plan

import androidx.navigation.NavDirections
import app.intake.SubstitutionGraphDirections

class SubstitutionPlanIntakeFragmentDirections private constructor() {
    companion object {
        /**
         * Leaves the planned-intake graph, back to where it was opened from.
         */
        fun actionLeaveSubstitutionGraph(): NavDirections =
            SubstitutionGraphDirections.actionLeaveSubstitutionGraph()
    }
}
