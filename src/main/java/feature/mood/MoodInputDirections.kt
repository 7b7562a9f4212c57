/*
 * Builds argument-free navigation directions for the two actions whose ids come from MoodNavIds.
 */
package feature.mood

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MoodInputDirections {
  companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument bundle.
     */
    fun build(): NavDirections = ActionOnlyNavDirections(MoodNavIds.actionMoodInput)

    fun actionLeaveMood(): NavDirections = ActionOnlyNavDirections(MoodNavIds.actionLeaveMood)
  }
}
