/*
 * Builds argument-free NavDirections for the actionConsumptionFragToSearchFrag action, callable
 * without an instance.
 */
package feature.consumption

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionInputDirections {
    companion object {
        fun actionConsumptionFragToSearchFrag(): NavDirections = ActionOnlyNavDirections(R.id.actionConsumptionFragToSearchFrag)
    }
}
