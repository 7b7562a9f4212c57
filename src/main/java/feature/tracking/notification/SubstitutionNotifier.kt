/*
 * Sets up the app's substitution notification channel and builds intents that open its
 * notification settings. On Android O and later, where channels exist, registerChannels creates
 * one high-importance channel and createSettingsIntent opens that channel's settings page. Older
 * versions create no channel, and the intent there opens the app's details screen instead.
 */
package feature.tracking.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import feature.tracking.StringIds2
import timber.log.Timber

class SubstitutionNotifier(private val context: Context) {

    /**
     * Android keeps one channel per id, so calling this again with the same id does not add a
     * second channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String, name: String, @NotificationManager.Importance importance: Int) {
        val channel = NotificationChannel(channelId, name, importance)
        val notificationManager = ContextCompat.getSystemService(context,
                NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun createSettingsIntent(channelId: String): Intent {
        val intent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val i = Intent().apply {
                        action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                    }
                    i
                } else {
                    val i = Intent().apply {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI tells the settings app which app's details screen to
                        // show.
                        data = Uri.parse("package:" + context.packageName)
                    }
                    i
                }
        return intent
    }

    fun registerChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Logging is skipped unless at least one Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.d("Register notification channels")
            }

            val subChannelName = context.getString(StringIds2.substitutionChannelName)

            // Passing this same id, SUBSTITUTION_CHANNEL, to createSettingsIntent opens this
            // channel's settings.
            createChannel("SUBSTITUTION_CHANNEL", subChannelName, NotificationManager.IMPORTANCE_HIGH)
        }
    }
}
