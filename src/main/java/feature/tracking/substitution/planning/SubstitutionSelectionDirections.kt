/*
 * Collects the selection dialog's navigation actions as argument-free directions built from action
 * ids, except openNutritionPicker, which returns what NavActionsE.openNutritionPicker supplies.
 */
package feature.tracking.substitution.planning

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.intake.NavActionsE
import app.R

class SubstitutionSelectionDirections {
    companion object {
        fun backToPlanning(): NavDirections =
            ActionOnlyNavDirections(R.id.backToPlanning)

        fun openHelp(): NavDirections =
            ActionOnlyNavDirections(R.id.openHelp)

        fun openNutritionPicker(): NavDirections =
            NavActionsE.openNutritionPicker()

        /**
         * Posted by the view model after a successful save.
         */
        fun dismissDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.dismissDialog)

        fun actionSubstitutionSelectionToCodeGenerationInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.actionSubstitutionSelectionToCodeGenerationInfo)
    }
}
