/*
 * Builds NavDirections without arguments from the same action id that the planning factory uses,
 * so both routes fire one shared action; call it through the companion.
 */
package feature.tracking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SubstitutionNavDirections private constructor() {
    companion object {
        fun substitutionToInfoSheet(): NavDirections =
            ActionOnlyNavDirections(ActionIds.actionToInfoSheet)
    }
}
