/*
 * Builds argument-free NavDirections for the actionConsumptionSearchFragToConsumptionFrag action,
 * callable without an instance.
 */
package feature.consumption

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionSearchDirections {
    companion object {
        fun actionConsumptionSearchFragToConsumptionFrag(): NavDirections = ActionOnlyNavDirections(R.id.actionConsumptionSearchFragToConsumptionFrag)
    }
}
