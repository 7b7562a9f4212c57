/*
 * Supplies navigation directions for each action leading out of the settings screen, each one an
 * argument-free ActionOnlyNavDirections wrapping an action ID from the navigation resources. The
 * private constructor leaves the companion factories as the only entry point, and callers pass the
 * result to a NavController's navigate.
 */
package de.velrato.checkpoints.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class SettingHostFragmentDirections private constructor() {
  companion object {
    /**
     * Every factory builds a new object on each call, and the destination comes only from the
     * action ID resolved by the navigation graph.
     */
    fun actionSettingsToAppInfoSettings(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_appInfoSettings)

    fun actionSettingsToBackupFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_backupFragment)

    fun actionSettingsToChangelog(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_changelog)

    fun actionSettingsToImprint(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_imprint)

    fun actionSettingsToPinSettings(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_pinSettings)

    fun actionSettingsToPrivacyFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_privacyFragment)

    fun actionSettingsToProjectParticipants(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_projectParticipants)

    fun actionSettingsToSetupSubstitution(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settings_to_setup_substitution)
  }
}
