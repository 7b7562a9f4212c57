/*
 * Supplies navigation directions for leaving the settings screen: each companion function wraps
 * one action id in an ActionOnlyNavDirections with no arguments. A caller passes the result to a
 * NavController's navigate, which resolves the id against the current graph.
 */
package de.velrato.checkpoints.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

/**
 * The private constructor blocks instances, so callers use the companion functions directly, as in
 * SettingsFragmentDirections.toImprint().
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * A new object is built on every call, and its arguments are always an empty Bundle.
         */
        fun toSetupSubstitution(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_setup_substitution)
        }

        fun toPrivacyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_privacyFragment)
        }

        fun toImprint(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_imprint)
        }

        fun toChangelog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_changelog)
        }

        fun toProjectParticipants(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_projectParticipants)
        }

        fun toAppInfoSettings(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_appInfoSettings)
        }

        fun toPinSettings(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settings_to_pinSettings)
        }
    }
}
