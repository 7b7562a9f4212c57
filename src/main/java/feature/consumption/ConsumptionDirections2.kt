/*
 * Builds navigation directions for moves out of the consumption input screen. Each factory method
 * in the companion returns a NavDirections that holds an action id, and only the reason-input move
 * carries an argument. A caller hands the result to a navigation controller, which reads actionId
 * and arguments.
 */
package feature.consumption

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConsumptionDirections {

    /**
     * Packs selectedIndex under the key "selectedIndex", the key that
     * ConsumptionReasonInputFragmentArgs.fromBundle reads, so both sides must keep the same name.
     */
    private data class ActionConsumptionInputToConsumptionReasonInput(
        val selectedIndex: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_consumptionInput_to_consumptionReasonInput

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so no two callers share one instance.
                val result = Bundle()
                result.putInt("selectedIndex", this.selectedIndex)
                return result
            }
    }

    companion object ConsumptionActionsBuilder {
        fun toConsumptionReasonInput(selectedIndex: Int): NavDirections =
            ActionConsumptionInputToConsumptionReasonInput(selectedIndex)

        fun toConsumptionDone(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consumptionInput_to_consumptionDone
            )

        fun toConsumptionSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consumptionInput_to_consumptionSearch
            )

        fun toConsumptionList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consumptionInput_to_consumptionList
            )

        fun toConsumptionUnitSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consumptionInput_to_consumptionUnitSearch)

        fun toDeliveryMethodSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consumptionInput_to_deliveryMethodSearch)
    }
}
