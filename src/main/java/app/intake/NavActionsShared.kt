/*
 * Builds an argument-free navigation action for ViewIds.sharedAction; the private constructor
 * leaves the companion factory as the only entry.
 */
package app.intake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavActionsShared private constructor(){

    companion object Factory {
        fun create() : NavDirections {
            return ActionOnlyNavDirections(ViewIds.sharedAction)
        }
    }
}
