/*
 * Builds the same argument-free action as NavActionsShared, aimed at ViewIds.sharedAction; only
 * the companion factory is reachable.
 */
package app.intake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavActionsSharedCopy private constructor(){

    companion object Factory {
        fun create() : NavDirections{
            return ActionOnlyNavDirections(ViewIds.sharedAction)
        }
    }
}
