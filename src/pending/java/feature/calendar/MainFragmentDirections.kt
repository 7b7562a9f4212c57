/*
 * Builds the navigation directions used to leave the main screen. Callers use only the companion's
 * factory functions, because the argument-carrying classes are private. Actions that pass no data
 * return a plain ActionOnlyNavDirections wrapping an action id. The others return a private data
 * class that pairs a fixed action id with the values given to the factory. Those values are copied
 * into a Bundle only when the navigator reads arguments.
 */
package feature.calendar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

class MainFragmentDirections {

    /**
     * Value-based data class, so two instances with the same entryId compare equal.
     */
    private data class ActionMainToConsumptionGraph(
        val entryId: Long = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_consumption_graph
        /**
         * Builds a new Bundle on every read, so changing one returned Bundle does not affect later
         * reads. toConsumptionGraph() with no argument yields the entry "entryId" = -1.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putLong("entryId", entryId)
        }
    }

    private data class ActionMainToCravingGraph(
        val entryId: Long = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_craving_graph
        override val arguments: Bundle get() = Bundle().apply {
            putLong("entryId", entryId)
        }
    }

    private data class ActionMainToMoodGraph(
        val entryId: Long = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_mood_graph
        override val arguments: Bundle get() = Bundle().apply {
            putLong("entryId", entryId)
        }
    }

    /**
     * Has no defaults, so the factory must always supply both the id and the date string.
     */
    private data class ActionMainToObjectiveEdit(
        val objectiveId: Long, val objectiveDate: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_objective_edit
        override val arguments: Bundle get() = Bundle().apply {
            putLong("objectiveId", objectiveId)
            putString("objectiveDate", objectiveDate)
        }
    }

    private data class ActionMainToSubstitutionExtraIntake(
        val entryId: Long = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_substitution_extra_intake
        override val arguments: Bundle get() = Bundle().apply {
            putLong("entryId", entryId)
        }
    }

    /**
     * These defaults are not reached through toSubstitutionIntake, which requires all four values.
     */
    private data class ActionMainToSubstitutionIntake(
        val intakeId: Long = -1,
        val amount: String = "\"0\"",
        val scheduleTimestamp: Long = -1,
        val edit: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_main_to_substitution_intake
        /**
         * Writes four keys with types matching the fields: two longs, a string and a boolean.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putLong("intakeId", intakeId)
            putString("amount", amount)
            putLong("scheduleTimestamp", scheduleTimestamp)
            putBoolean("edit", edit)
        }
    }

    companion object {
        /**
         * The only public way to get a direction, and each call returns a new object.
         */
        fun toStatisticsGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_statistics_graph)

        fun toChangelogDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_changelog_dialog)

        /**
         * With no argument, entryId falls back to -1, which is the same default the data class
         * declares.
         */
        fun toConsumptionGraph(entryId: Long = -1): NavDirections =
            ActionMainToConsumptionGraph(entryId)

        fun toCravingGraph(entryId: Long = -1): NavDirections =
            ActionMainToCravingGraph(entryId)

        fun toMoodGraph(entryId: Long = -1): NavDirections =
            ActionMainToMoodGraph(entryId)

        fun toObjectiveCreation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_objective_creation)

        fun toObjectiveEdit(objectiveId: Long, objectiveDate: String): NavDirections =
            ActionMainToObjectiveEdit(objectiveId, objectiveDate)

        fun toSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_settingHost)

        fun toSubstitutionExtraIntake(entryId: Long = -1): NavDirections =
            ActionMainToSubstitutionExtraIntake(entryId)

        /**
         * All four arguments are passed by name, so their order in the data class can change
         * without swapping values.
         */
        fun toSubstitutionIntake(
            intakeId: Long,
            amount: String,
            scheduleTimestamp: Long,
            edit: Boolean
        ): NavDirections =
            ActionMainToSubstitutionIntake(
                intakeId = intakeId,
                amount = amount,
                scheduleTimestamp = scheduleTimestamp,
                edit = edit
            )

        fun toTrackingGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_tracking_graph)
    }
}
