/*
 * Builds an auto-cancelling notification on the general channel for one reminder. It shows the
 * title, puts the full body in an expanded text style and opens the given intent on tap. The
 * caller receives the builder and posts it.
 */
package app.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import library.core.notification.NotificationType
import library.core.util.getAttributeColor
import resources.R

class ReminderNotificationBuilder(
    private val title: String,
    private val body: String,
    private val openIntent: Intent
) {

    fun createBuilder(context: Context): NotificationCompat.Builder {
        // The theme wrapper makes colorPrimary resolve from this app theme, whatever theme the
        // passed context carries.
        val wrapper = ContextThemeWrapper(context, R.style.Theme_CheckpointS)
        val timeMillis = System.currentTimeMillis()
        return NotificationCompat.Builder(wrapper, NotificationType.GENERAL.channelId)
            .setSmallIcon(R.drawable.vec_substitution)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setWhen(timeMillis)
            .setColor(wrapper.getAttributeColor(R.attr.colorPrimary))
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(
                PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
    }
}
