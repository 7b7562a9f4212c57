/*
 * Implements CalendarNavigator by turning each calendar request into a single navigate call on the
 * supplied NavController, using generated CalendarFragmentDirections actions. Most details methods
 * pass the record id with 0L in second position. Input methods convert the preselected
 * LocalDateTime with toMillis and pass it as the named preSelectedTimestamp, leaving every other
 * argument at its default. The class holds no state, so calls need no particular order, and every
 * Boolean-returning method returns true after navigating.
 */
package de.velrato.checkpoints

import androidx.navigation.NavController
import feature.calendar.CalendarFragmentDirections
import feature.calendar.CalendarNavigator
import library.data.util.toMillis
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class MainCalendarNavigationHandler : CalendarNavigator {
    override fun showChangelogDialog(navController: NavController) {
        navController.navigate(CalendarFragmentDirections.toChangelogDialog())
    }

    override fun toConsumptionDetails(navController: NavController, id: Long): Boolean {
        // Shares the consumption graph with toConsumptionInput; here the id is given with 0L in
        // second position, while the input path names only preSelectedTimestamp.
        navController.navigate(CalendarFragmentDirections.toConsumptionGraph(id, 0L))
        // navigate throws rather than returning on an unknown action, so this method never yields
        // false.
        return true
    }

    override fun toConsumptionInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean {
        navController.navigate(CalendarFragmentDirections.toConsumptionGraph(preSelectedTimestamp = preSelectedDateTime.toMillis()))
        return true
    }

    override fun toCravingDetails(navController: NavController, id: Long): Boolean {
        navController.navigate(CalendarFragmentDirections.toCravingGraph(id, 0L))
        return true
    }

    override fun toCravingInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean {
        navController.navigate(CalendarFragmentDirections.toCravingGraph(preSelectedTimestamp = preSelectedDateTime.toMillis()))
        return true
    }

    /**
     * Unlike the Boolean details methods, this returns Unit, so callers get no handled flag.
     */
    override fun toExtraSubstitutionDetails(navController: NavController, id: Long) {
        navController.navigate(CalendarFragmentDirections.toSubstitutionExtraIntake(id, 0L))
    }

    override fun toMoodDetails(navController: NavController, id: Long): Boolean {
        navController.navigate(CalendarFragmentDirections.toMoodGraph(id, 0L))
        return true
    }

    override fun toMoodInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean {
        navController.navigate(CalendarFragmentDirections.toMoodGraph(preSelectedTimestamp = preSelectedDateTime.toMillis()))
        return true
    }

    override fun toObjectiveCreation(navController: NavController) {
        navController.navigate(CalendarFragmentDirections.toObjectiveCreation())
    }

    override fun toObjectiveDetails(navController: NavController, id: Long, date: LocalDate) {
        // LocalDate.toString gives ISO-8601 yyyy-MM-dd text, so this destination receives the date
        // as a string rather than as millis.
        navController.navigate(CalendarFragmentDirections.toObjectiveEdit(id, date.toString()))
    }

    override fun toPlannedSubstitutionDetails(
        navController: NavController,
        id: Long,
        amountString: String,
        scheduleDate: Long,
    ): Boolean {
        // amountString and scheduleDate pass through unchanged, and the trailing true is fixed for
        // every call.
        navController.navigate(CalendarFragmentDirections.toSubstitutionIntake(id, amountString, scheduleDate, true))
        return true
    }

    override fun toSettings(navController: NavController) {
        navController.navigate(CalendarFragmentDirections.toSettings())
    }

    override fun toSubstitutionExtraInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean {
        navController.navigate(CalendarFragmentDirections.toSubstitutionExtraIntake(preSelectedTimestamp = preSelectedDateTime.toMillis()))
        return true
    }

    override fun toSubstitutionSetup(navController: NavController): Boolean {
        // Opens the tracking graph with no arguments.
        navController.navigate(CalendarFragmentDirections.toTrackingGraph())
        return true
    }
}
