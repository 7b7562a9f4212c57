package feature.craving

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global action of the craving graph: pops the whole graph, back to the screen that opened it.
 */
class CravingGraphDirections private constructor() {
  companion object {
    fun actionLeaveCravingGraph(): NavDirections =
      ActionOnlyNavDirections(R.id.action_leave_craving_graph)
  }
}
