/*
 * Builds NavDirections without arguments for a tracking-specific action id, not the shared id that
 * the other two factories wrap; the private constructor leaves only the companion factory.
 */
package feature.tracking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TrackingNavDirections private constructor() {
    companion object {
        fun trackingToInfoSheet(): NavDirections =
            ActionOnlyNavDirections(ActionIds.actionTrackingToInfoSheet)
    }
}
