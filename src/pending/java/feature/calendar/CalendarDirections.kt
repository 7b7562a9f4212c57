/*
 * Builds the navigation actions that lead away from the main screen. Callers use the companion's
 * factory methods. Destinations without arguments get an ActionOnlyNavDirections holding only a
 * resource action id. Destinations with arguments get a private class that pairs a fixed action id
 * with its fields. Each such class builds a fresh Bundle on every read of arguments and defines
 * equality, hashing and toString over all its fields, so two instances with the same values are
 * equal.
 */
package feature.calendar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R
import de.velrato.checkpoints.SurveyDialogNav

class CalendarDirections {

    companion object {

        /**
         * This is the only factory whose result is not built in this class; it returns
         * SurveyDialogNav's directions unchanged.
         */
        fun defaultDirections(): NavDirections =
            SurveyDialogNav.navDirections()

        fun changelogDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_changelog_dialog)

        fun objectiveCreation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_objective_creation)

        /**
         * Both values are required and reach the destination as the "objectiveId" long and the
         * "objectiveDate" string.
         */
        fun objectiveEdit(
            objectiveId: Long, objectiveDate: String
        ): NavDirections = ActionMainToObjectiveEdit(objectiveId, objectiveDate)

        fun settings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_settingHost)

        fun statisticsGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_statistics_graph)

        fun trackingGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main_to_tracking_graph)

        /**
         * Called with no argument, this sends -1 under "entryId"; cravingGraph, moodGraph and
         * substitutionExtraIntake share that default and key.
         */
        fun consumptionGraph(entryId: Long = -1): NavDirections =
            ActionMainToConsumptionGraph(entryId)

        fun cravingGraph(entryId: Long = -1): NavDirections =
            ActionMainToCravingGraph(entryId)

        fun moodGraph(entryId: Long = -1): NavDirections =
            ActionMainToMoodGraph(entryId)

        fun substitutionIntake(
            intakeId: Long, amount: String, scheduleTimestamp: Long, edit: Boolean
        ): NavDirections =
            ActionMainToSubstitutionIntake(intakeId, amount, scheduleTimestamp, edit)

        fun substitutionExtraIntake(entryId: Long = -1): NavDirections =
            ActionMainToSubstitutionExtraIntake(entryId)

    }

    /**
     * Built only by objectiveEdit. Its Bundle keys must match the argument names the edit
     * destination reads, because Bundle lookups use the exact string key.
     */
    private class ActionMainToObjectiveEdit(
        private val objectiveId: Long,
        private val objectiveDate: String
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("objectiveId", objectiveId)
                putString("objectiveDate", objectiveDate)
            }
        override val actionId: Int
            get() = R.id.action_main_to_objective_edit

        /**
         * Combines the two field hashes with multiplier 31, consistent with equals. For example,
         * objectiveId 2 and a date whose hash is h give 31 * 2 + h = 62 + h.
         */
        override fun hashCode(): Int {
            var result = objectiveId.hashCode()
            result = 31 * result + objectiveDate.hashCode()
            return result
        }

        /**
         * Identity is checked first. Any other NavDirections type, including
         * ActionOnlyNavDirections, is unequal. The date is compared by string content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToObjectiveEdit) return false
            if (objectiveId != other.objectiveId) return false
            if (objectiveDate != other.objectiveDate) return false
            return true
        }

        override fun toString(): String = "ActionMainToObjectiveEdit(objectiveId=$objectiveId, objectiveDate=$objectiveDate)"

    }

    /**
     * Sends a single long under "entryId" to the consumption graph action. Its hash is
     * Long.hashCode of entryId, which XORs the upper and lower 32 bits, so the default -1 hashes
     * to 0.
     */
    private class ActionMainToConsumptionGraph(
        private val entryId: Long = -1
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("entryId", entryId)
            }
        override val actionId: Int
            get() = R.id.action_main_to_consumption_graph

        override fun hashCode(): Int {
            return entryId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToConsumptionGraph) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun toString(): String = "ActionMainToConsumptionGraph(entryId=$entryId)"

    }

    /**
     * Same shape as ActionMainToConsumptionGraph; only the action id differs, and only other
     * ActionMainToMoodGraph instances can be equal.
     */
    private class ActionMainToMoodGraph(
        private val entryId: Long = -1
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("entryId", entryId)
            }
        override val actionId: Int
            get() = R.id.action_main_to_mood_graph

        override fun hashCode(): Int {
            return entryId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToMoodGraph) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun toString(): String = "ActionMainToMoodGraph(entryId=$entryId)"
    }

    /**
     * Same pattern with the craving graph action id. An ActionMainToMoodGraph with the same
     * entryId is still unequal because of the type check.
     */
    private class ActionMainToCravingGraph(
        private val entryId: Long = -1
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("entryId", entryId)
            }
        override val actionId: Int
            get() = R.id.action_main_to_craving_graph

        override fun hashCode(): Int {
            return entryId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToCravingGraph) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun toString(): String = "ActionMainToCravingGraph(entryId=$entryId)"
    }

    /**
     * Carries four values to the substitution intake action, and every one goes into the Bundle,
     * with edit stored as a boolean flag.
     */
    private class ActionMainToSubstitutionIntake(
        private val intakeId: Long = -1,
        private val amount: String = "\"0\"",
        private val scheduleTimestamp: Long = -1,
        private val edit: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("intakeId", intakeId)
                putString("amount", amount)
                putLong("scheduleTimestamp", scheduleTimestamp)
                putBoolean("edit", edit)
            }
        override val actionId: Int
            get() = R.id.action_main_to_substitution_intake

        /**
         * Folds the four fields in declaration order with multiplier 31, and the Boolean adds 1 or
         * 0 last. For example, intakeId 1, amount hash a, timestamp 0 and edit true give ((31 * 1
         * + a) * 31 + 0) * 31 + 1.
         */
        override fun hashCode(): Int {
            var result = intakeId.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + scheduleTimestamp.hashCode()
            result = 31 * result + if (edit) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToSubstitutionIntake) return false
            if (intakeId != other.intakeId) return false
            if (amount != other.amount) return false
            if (scheduleTimestamp != other.scheduleTimestamp) return false
            if (edit != other.edit) return false
            return true
        }

        override fun toString(): String =
            "ActionMainToSubstitutionIntake(intakeId=$intakeId, amount=$amount, scheduleTimestamp=$scheduleTimestamp, edit=$edit)"

    }

    /**
     * Carries one entryId to the extra-intake action, with equality and hashing following the same
     * single-field rule as the graph directions.
     */
    private class ActionMainToSubstitutionExtraIntake(
        private val entryId: Long = -1
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("entryId", entryId)
            }
        override val actionId: Int
            get() = R.id.action_main_to_substitution_extra_intake

        override fun hashCode(): Int {
            return entryId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMainToSubstitutionExtraIntake) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun toString(): String = "ActionMainToSubstitutionExtraIntake(entryId=$entryId)"
    }

}
