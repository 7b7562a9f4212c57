/*
 * Builds the NavDirections used to leave the main calendar screen. The companion factory methods
 * are the only way in, because the outer constructor and the classes that carry arguments are
 * private. Actions without arguments use ActionOnlyNavDirections, while the rest use one of six
 * private classes. Each of those classes pairs a fixed R.id action with a Bundle of its arguments
 * and compares by value. A NavController resolves the actionId against the navigation graph and
 * hands the Bundle to the destination under the keys written here.
 */
package feature.calendar

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.velrato.checkpoints.R

/**
 * Never instantiated: the private constructor leaves the companion object as the only usable part
 * of this type.
 */
class CalendarFragmentDirections private constructor() {
  /**
   * Carries an entry id and a preselected timestamp for the craving graph action. The mood,
   * consumption and substitution extra intake classes repeat this two-Long shape and differ only
   * in actionId.
   */
  private class ActionMainToCravingGraph(
    private val entryId: Long,
    private val preSelectedTimestamp: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_craving_graph

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never reach later
     * reads. The key strings are the names the destination receives the values under, so renaming
     * one changes what it gets.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("entryId", this.entryId)
      result.putLong("preSelectedTimestamp", this.preSelectedTimestamp)
      return result
    }

    /**
     * Value equality over both fields: two directions built from the same entry and timestamp
     * compare equal even when they are different instances.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToCravingGraph) return false

      other as ActionMainToCravingGraph

      if (entryId != other.entryId) return false
      if (preSelectedTimestamp != other.preSelectedTimestamp) return false

      return true
    }

    /**
     * Kept consistent with equals. For example, entryId 0 and preSelectedTimestamp 5 give 31 * 0 +
     * 5 = 5.
     */
    override fun hashCode(): Int {
      var result = entryId.hashCode()
      result = 31 * result + preSelectedTimestamp.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMainToCravingGraph(entryId=$entryId, preSelectedTimestamp=$preSelectedTimestamp)"
    }
  }

  /**
   * The date travels as a String, so its format is whatever the caller of toObjectiveEdit passes
   * in.
   */
  private class ActionMainToObjectiveEdit(
    private val objectiveId: Long,
    private val objectiveDate: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_objective_edit

    override val arguments: Bundle get() {
      val result = Bundle()
      // The id is written with putLong and the date with putString, so each must be read back with
      // the matching type.
      result.putLong("objectiveId", this.objectiveId)
      result.putString("objectiveDate", this.objectiveDate)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToObjectiveEdit) return false

      other as ActionMainToObjectiveEdit

      if (objectiveId != other.objectiveId) return false
      if (objectiveDate != other.objectiveDate) return false

      return true
    }

    override fun hashCode(): Int {
      var result = objectiveId.hashCode()
      result = 31 * result + objectiveDate.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMainToObjectiveEdit(objectiveId=$objectiveId, objectiveDate=$objectiveDate)"
    }
  }

  private class ActionMainToMoodGraph(
    private val entryId: Long,
    private val preSelectedTimestamp: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_mood_graph

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("entryId", this.entryId)
      result.putLong("preSelectedTimestamp", this.preSelectedTimestamp)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToMoodGraph) return false

      other as ActionMainToMoodGraph

      if (entryId != other.entryId) return false
      if (preSelectedTimestamp != other.preSelectedTimestamp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = entryId.hashCode()
      result = 31 * result + preSelectedTimestamp.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMainToMoodGraph(entryId=$entryId, preSelectedTimestamp=$preSelectedTimestamp)"
    }
  }

  private class ActionMainToConsumptionGraph(
    private val entryId: Long,
    private val preSelectedTimestamp: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_consumption_graph

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("entryId", this.entryId)
      result.putLong("preSelectedTimestamp", this.preSelectedTimestamp)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToConsumptionGraph) return false

      other as ActionMainToConsumptionGraph

      if (entryId != other.entryId) return false
      if (preSelectedTimestamp != other.preSelectedTimestamp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = entryId.hashCode()
      result = 31 * result + preSelectedTimestamp.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMainToConsumptionGraph(entryId=$entryId, preSelectedTimestamp=$preSelectedTimestamp)"
    }
  }

  /**
   * toSubstitutionIntake always passes all four values, so these constructor defaults never apply
   * through the factory.
   */
  private class ActionMainToSubstitutionIntake(
    private val intakeId: Long = -1L,
    private val amount: String = """"0"""",
    private val scheduleTimestamp: Long = -1L,
    private val edit: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_substitution_intake

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("intakeId", this.intakeId)
      result.putString("amount", this.amount)
      result.putLong("scheduleTimestamp", this.scheduleTimestamp)
      result.putBoolean("edit", this.edit)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToSubstitutionIntake) return false

      other as ActionMainToSubstitutionIntake

      if (intakeId != other.intakeId) return false
      if (amount != other.amount) return false
      if (scheduleTimestamp != other.scheduleTimestamp) return false
      if (edit != other.edit) return false

      return true
    }

    override fun hashCode(): Int {
      var result = intakeId.hashCode()
      result = 31 * result + amount.hashCode()
      result = 31 * result + scheduleTimestamp.hashCode()
      // The Boolean adds 1 for true and 0 for false. Two instances that differ only in edit
      // therefore have hashes exactly 1 apart.
      result = 31 * result + (if (edit) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "ActionMainToSubstitutionIntake(intakeId=$intakeId, amount=$amount, scheduleTimestamp=$scheduleTimestamp, edit=$edit)"
    }
  }

  private class ActionMainToSubstitutionExtraIntake(
    private val entryId: Long,
    private val preSelectedTimestamp: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_main_to_substitution_extra_intake

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("entryId", this.entryId)
      result.putLong("preSelectedTimestamp", this.preSelectedTimestamp)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToSubstitutionExtraIntake) return false

      other as ActionMainToSubstitutionExtraIntake

      if (entryId != other.entryId) return false
      if (preSelectedTimestamp != other.preSelectedTimestamp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = entryId.hashCode()
      result = 31 * result + preSelectedTimestamp.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMainToSubstitutionExtraIntake(entryId=$entryId, preSelectedTimestamp=$preSelectedTimestamp)"
    }
  }

  companion object {
    /**
     * Actions without arguments carry an empty arguments Bundle.
     */
    fun toObjectiveCreation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_objective_creation)

    fun toObjectiveEdit(objectiveId: Long, objectiveDate: String): NavDirections =
        ActionMainToObjectiveEdit(objectiveId, objectiveDate)

    fun toTrackingGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_tracking_graph)

    fun toSubstitutionIntake(
      intakeId: Long,
      amount: String,
      scheduleTimestamp: Long,
      edit: Boolean
    ): NavDirections = ActionMainToSubstitutionIntake(intakeId, amount, scheduleTimestamp, edit)

    fun toSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_settingHost)

    fun toChangelogDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_main_to_changelog_dialog)

    /**
     * entryId falls back to -1 when only the timestamp is given, as in
     * toSubstitutionExtraIntake(preSelectedTimestamp = t). Because the defaulted parameter comes
     * first, a caller relying on that default has to name preSelectedTimestamp.
     */
    fun toSubstitutionExtraIntake(
      entryId: Long = -1L,
      preSelectedTimestamp: Long
    ): NavDirections = ActionMainToSubstitutionExtraIntake(entryId, preSelectedTimestamp)

    /**
     * Same -1 default and the same named-argument requirement as toSubstitutionExtraIntake.
     */
    fun toConsumptionGraph(
      entryId: Long = -1L,
      preSelectedTimestamp: Long
    ): NavDirections = ActionMainToConsumptionGraph(entryId, preSelectedTimestamp)

    fun toMoodGraph(entryId: Long = -1L, preSelectedTimestamp: Long): NavDirections =
        ActionMainToMoodGraph(entryId, preSelectedTimestamp)

    /**
     * This is the last of four factories with the same signature, and they differ only in which
     * actionId the result carries.
     */
    fun toCravingGraph(entryId: Long = -1L, preSelectedTimestamp: Long): NavDirections =
        ActionMainToCravingGraph(entryId, preSelectedTimestamp)
  }
}
