/*
 * Lists the notification channels the app registers. Each pairs a fixed channel id with a string
 * resource for its visible name and an importance level, and both use high importance.
 */
package library.core.notification

import android.app.NotificationManager

import androidx.annotation.StringRes

import library.core.R

enum class NotificationType(val channelId: String, @StringRes val channelNameRes: Int, val importance: Int) {

    SUBSTITUTION("SUBSTITUTION_CHANNEL", R.string.core_settings_substitution_channel_name, NotificationManager.IMPORTANCE_HIGH),

    GENERAL("GENERAL_REMINDER", R.string.core_settings_general_channel_name, NotificationManager.IMPORTANCE_HIGH)
}
