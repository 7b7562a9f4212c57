/*
 * Supplies the navigation action to the nutrition picker as action-only directions, carrying no
 * arguments.
 */
package app.intake

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavActionsE private constructor() {

    companion object {
        fun openNutritionPicker(): NavDirections = ActionOnlyNavDirections(R.id.openNutritionPicker)
    }
}
