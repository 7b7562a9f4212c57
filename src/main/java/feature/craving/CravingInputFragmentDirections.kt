/*
 * Companion factory returns argument-free navigation directions; the private constructor blocks
 * creating instances of the class.
 */
package feature.craving

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CravingInputFragmentDirections private constructor() {
  companion object {
    fun actionToCravingInput(): NavDirections =
      ActionOnlyNavDirections(R.id.actionToCravingInput)
  }
}
