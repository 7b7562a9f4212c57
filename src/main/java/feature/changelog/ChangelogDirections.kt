/*
 * Supplies the navigation action that opens the full changelog, through a companion factory only.
 */
package feature.changelog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ChangelogDirections private constructor() {

    companion object Creator {
        fun navigateToFullChangelog(): NavDirections = ActionOnlyNavDirections(R.id.action_full_changelog)
    }
}
