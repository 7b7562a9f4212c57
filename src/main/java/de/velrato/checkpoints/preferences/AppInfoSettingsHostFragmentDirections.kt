/*
 * Gives the settings screens typed NavDirections for the two app info actions; each wraps only an
 * action id, so no arguments reach the destination.
 */
package de.velrato.checkpoints.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class AppInfoSettingsHostFragmentDirections {
    companion object {
        fun actionAppInfoSettingToCrashreportInformation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appInfoSetting_to_crashreportInformation)

        fun actionAppInfoSettingsToDebugSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appInfoSettings_to_debugSettings)
    }
}
