package feature.mood

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Leaves the mood graph, back to where it was opened from.
 */
class MoodGraphDirections {
  companion object {
    fun actionLeaveMoodGraph(): NavDirections = ActionOnlyNavDirections(MoodNavIds.actionLeaveMoodGraph)
  }
}
