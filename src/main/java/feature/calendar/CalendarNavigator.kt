package feature.calendar

import androidx.navigation.NavController
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * This interface connects the ViewModel and the Fragment for navigation.
 */
interface CalendarNavigator {

    /**
     * Launches the setup dialog for a new substitution schedule
     */
    fun toSubstitutionSetup(navController: NavController): Boolean

    /**
     * Launches the graph fragment for a user to create or edit a substitution entry
     */
    fun toSubstitutionExtraInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean

    /**
     * Displays details about an existing entry
     */
    fun toExtraSubstitutionDetails(navController: NavController, id: Long)

    /**
     * Launches the graph fragment for a user to create or edit a mood entry
     */
    fun toMoodInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean

    /**
     * Displays details about an existing entry
     */
    fun toMoodDetails(navController: NavController, id: Long): Boolean

    /**
     * Launches the input flow for a craving entry, preselecting the given date and time.
     */
    fun toCravingInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean

    /**
     * Displays details about an existing entry
     */
    fun toCravingDetails(navController: NavController, id: Long): Boolean

    /**
     * Launches the input flow for a consumption entry, preselecting the given date and time.
     */
    fun toConsumptionInput(navController: NavController, preSelectedDateTime: LocalDateTime): Boolean

    /**
     * Displays details about an existing entry
     */
    fun toConsumptionDetails(navController: NavController, id: Long): Boolean

    /**
     * Displays the changelog dialog
     */
    fun showChangelogDialog(navController: NavController)

    /**
     * Displays details about an existing objective
     */
    fun toObjectiveDetails(navController: NavController, objectiveId: Long, objectiveDate: LocalDate)

    /**
     * Launches the creation of a new objective
     */
    fun toObjectiveCreation(navController: NavController)

    /**
     * Opens the settings
     */
    fun toSettings(navController: NavController)

    /**
     * Displays either the details for an existing planned entry or constructs the input flow for
     * a new substitution intake
     *
     * @param id The ID of the intake, if it is already created
     * @param scheduleDate Timestamp of the planned intake
     * @param amountString The formatted string representation of the amount that this intake has
     *
     * @return Whether intake details were shown or the input flow launched
     */
    fun toPlannedSubstitutionDetails(navController: NavController, id: Long, amountString: String, scheduleDate: Long): Boolean
}
