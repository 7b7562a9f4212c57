/*
 * Provides the navigation action from the lock screen to the main destination, as directions that
 * carry no arguments.
 */
package de.velrato.checkpoints.lockscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class LockScreenDirections private constructor() {
    companion object {
        fun getMainDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.action_lockScreen_to_main)
    }
}
