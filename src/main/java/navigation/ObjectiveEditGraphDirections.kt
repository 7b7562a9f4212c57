package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class ObjectiveEditGraphDirections {

    companion object {

        /**
         * Leaves the objective edit graph (navigation/objective_edit_graph) back to the screen
         * that opened it.
         */
        fun actionLeaveObjectiveGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLeaveObjectiveGraph)
    }
}
