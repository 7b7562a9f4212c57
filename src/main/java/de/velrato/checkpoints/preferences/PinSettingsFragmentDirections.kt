/*
 * Supplies the argument-free navigation action from the PIN settings screen to PIN confirmation;
 * the class itself cannot be instantiated.
 */
package de.velrato.checkpoints.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class PinSettingsFragmentDirections private constructor() {
    companion object {
        fun actionPinSettingsToPinConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinSettings_to_pinConfirmation)
    }
}
