package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class ObjectiveCreationDirections {

    companion object {

        /**
         * Leaves the objective creation graph (navigation/objective_creation_graph) back to the
         * screen that opened it.
         */
        fun actionObjectiveCreated(): NavDirections =
            ActionOnlyNavDirections(R.id.actionObjectiveCreated)
    }
}
