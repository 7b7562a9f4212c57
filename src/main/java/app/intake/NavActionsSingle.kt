/*
 * Builds an argument-free navigation action for ViewIds.singleAction; the private constructor
 * leaves the companion factory as the only entry.
 */
package app.intake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavActionsSingle private constructor(){

    companion object Factory {
        fun create() : NavDirections{
            return ActionOnlyNavDirections(ViewIds.singleAction)
        }
    }
}
