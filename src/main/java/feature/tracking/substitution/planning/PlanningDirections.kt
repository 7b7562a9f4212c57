/*
 * Builds the planning screen's navigation directions as action-only directions from action ids, so
 * neither action carries arguments.
 */
package feature.tracking.substitution.planning

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.R

internal class PlanningDirections {
    companion object {
        fun openSubstitutionPicker(): NavDirections =
            ActionOnlyNavDirections(R.id.openSubstitutionPicker)

        /**
         * Leaves the reminder settings, and with them the plan's graph.
         */
        fun toNotificationSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.toNotificationSettings)
    }
}
