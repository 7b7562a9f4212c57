/*
 * Supplies navigation directions that only fire the survey dialog action and carry no arguments.
 */
package de.velrato.checkpoints

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SurveyDialogNav {
    companion object {
        fun surveyDialogAction(): NavDirections = ActionOnlyNavDirections(R.id.action_show_survey_dialog)
    }
}
