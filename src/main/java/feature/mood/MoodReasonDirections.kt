/*
 * Builds argument-free NavDirections for the MoodNavIds.actionMoodReason action.
 */
package feature.mood

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MoodReasonDirections {
  companion object {
    fun build(): NavDirections = ActionOnlyNavDirections(MoodNavIds.actionMoodReason)
  }
}
