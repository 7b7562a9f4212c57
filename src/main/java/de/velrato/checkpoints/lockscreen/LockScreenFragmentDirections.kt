/*
 * Supplies the single navigation action from the lock screen to the main destination, which takes
 * no arguments.
 */
package de.velrato.checkpoints.lockscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class LockScreenFragmentDirections private constructor() {
    companion object {
        fun actionLockScreenToMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_lockScreen_to_main)
    }
}
