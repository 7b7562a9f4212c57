/*
 * Reads the reminder detail destination's argument from a navigation Bundle and falls back to the
 * default when the key is missing.
 */
package feature.reminder.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the reminderDetailActivity destination; reminderId 0 creates a new reminder.
 */
data class ReminderDetailActivityArgs(val reminderId: Long = 0L) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderDetailActivityArgs {
            // Set before reading, so the bundle unparcels with this module's class loader.
            bundle.classLoader = ReminderDetailActivityArgs::class.java.classLoader
            return ReminderDetailActivityArgs(if (bundle.containsKey("reminderId")) bundle.getLong("reminderId") else 0L)
        }
    }
}
