/*
 * Registers notification channels and builds the intent for their settings screen, keyed by
 * NotificationType. On API 26 and above, initChannel creates the type's channel with its id,
 * localized name and importance; below that it does nothing. getSettingsIntent opens that
 * channel's system settings on API 26 and above, and the app's details page otherwise.
 */
package library.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import timber.log.Timber


class NotificationChannelManager(private val context: Context) {

    /**
     * Creating a channel again with its original values performs no operation, so repeated
     * initChannel calls add no duplicates.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannel(channelId: String, name: String, importance: Int) {
        val channel = NotificationChannel(channelId, name, importance)
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun getSettingsIntent(notificationType: NotificationType): Intent {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationType.channelId)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI tells the details screen which app to show.
            intent.data = Uri.parse("package:" + context.packageName)
        }
        return intent
    }

    fun initChannel(notificationType: NotificationType) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The debug message is skipped entirely when no Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.d("Register notification channels")
            }
            val channelId = notificationType.channelId
            val name = context.getString(notificationType.channelNameRes)
            val importance = notificationType.importance
            setupNotificationChannel(channelId, name, importance)
        }
    }
}
