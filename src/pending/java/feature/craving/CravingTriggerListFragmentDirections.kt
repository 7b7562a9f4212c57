/*
 * Companion factory returns argument-free directions for the trigger action; the private
 * constructor blocks instantiation.
 */
package feature.craving

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CravingTriggerListFragmentDirections private constructor() {
  companion object {
    fun actionToCravingTrigger(): NavDirections =
      ActionOnlyNavDirections(R.id.actionToCravingTrigger)
  }
}
