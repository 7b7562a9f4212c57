/*
 * Implements the calendar feature's navigator by turning each request into one navigate call with
 * a generated CalendarDirections action on the NavController the caller passes in. Methods that
 * return Boolean return true unconditionally once navigate returns; if navigate throws, the
 * exception propagates instead of yielding false. Dates reach the graph as the Long the caller
 * passed, except when adding a substitution, where the LocalDate is sent as text. The action each
 * method picks comes from the code alone, so check the navigation graph before assuming a method
 * name matches its destination.
 */
package de.velrato.checkpoints

import androidx.navigation.NavController
import feature.calendar.CalendarDirections
import org.threeten.bp.LocalDate

class CalendarNavigator : feature.calendar.CalendarNavigator {

    override fun navigateToAddSubstitution(navController: NavController, id: Long, date: LocalDate) {
        // LocalDate.toString yields ISO-8601 text in yyyy-MM-dd form, so the receiving destination
        // must parse that format.
        navController.navigate(CalendarDirections.actions.objectiveEdit(id, date.toString()))
    }

    override fun navigateToCravingList(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.cravingList())
        // True reports the request as handled and never depends on where navigation ended up.
        return true
    }

    override fun navigateToSubstitutionList(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.statisticsGraph())
        return true
    }

    /**
     * The date Long is forwarded unchanged as the action argument, without conversion.
     */
    override fun navigateToEditCraving(navController: NavController, date: Long): Boolean {
        navController.navigate(CalendarDirections.actions.cravingGraph(date))
        return true
    }

    override fun navigateToAddCraving(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.addCraving())
        return true
    }

    override fun navigateToEditMood(navController: NavController, date: Long): Boolean {
        navController.navigate(CalendarDirections.actions.moodGraph(date))
        return true
    }

    override fun navigateToAddMood(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.trackingGraph())
        return true
    }

    override fun navigateToMoodList(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.moodList())
        return true
    }

    override fun navigateToTrackers(navController: NavController) {
        navController.navigate(CalendarDirections.actions.changelogDialog())
    }

    override fun navigateToAddObjective(navController: NavController) {
        navController.navigate(CalendarDirections.actions.addObjective())
    }

    override fun navigateToEditConsumption(navController: NavController, date: Long) {
        navController.navigate(CalendarDirections.actions.substitutionExtraIntake(date))
    }

    override fun navigateToConsumptionList(navController: NavController): Boolean {
        navController.navigate(CalendarDirections.actions.settings())
        return true
    }

    override fun navigateToEditObjective(navController: NavController, date: Long): Boolean {
        navController.navigate(CalendarDirections.actions.consumptionGraph(date))
        return true
    }

    override fun navigateToEditSubstitution(navController: NavController, date: Long, amountString: String,
                                            trackingTypeId: Long): Boolean {
        // Besides date, amount text and tracking type id, a fixed true is passed as the fourth
        // argument.
        navController.navigate(CalendarDirections.actions.substitutionIntake(date, amountString, trackingTypeId, true))

        return true
    }

    override fun navigateToObjectiveList(navController: NavController) {
        navController.navigate(CalendarDirections.actions.objectiveCreation())
    }

    override fun navigateUp(navController: NavController) {
        // Uses a directions action rather than the controller's own navigateUp, so the result
        // depends on how that action is defined.
        navController.navigate(CalendarDirections.actions.defaultDirections())
    }
}
