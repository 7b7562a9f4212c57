/*
 * Builds navigation directions from the reminder fragment to the add-reminder activity. Only the
 * factory is public, so callers get a NavDirections whose argument bundle carries the reminder id.
 */
package feature.reminder.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import feature.reminder.R

class ReminderFragmentDirections {

    companion object {
        fun actionReminderFragmentToAddReminderActivity(reminderId: Long): NavDirections =
                ActionReminderFragmentToAddReminderActivity(reminderId)
    }

    private data class ActionReminderFragmentToAddReminderActivity(
            val reminderId: Long = 0L
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_reminderFragment_to_addReminderActivity

        /**
         * A new Bundle is built on each read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("reminderId", this.reminderId)
            return result
        }
    }
}
