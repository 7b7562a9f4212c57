/*
 * Supplies argument-free NavDirections for the craving search action, and its private constructor
 * blocks instances.
 */
package feature.craving

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CravingSearchDirections private constructor() {
  companion object {
    fun toSearchAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_craving_search)
  }
}
