/*
 * Prepares, without posting, the notification for a planned substitution intake. Its title shows
 * the scheduled time, its text shows the amount, unit and product, and a tap deep-links to the
 * intake screen with the intake id, schedule timestamp and amount. Callers get the
 * NotificationCompat.Builder and decide when to build and show it. It targets the SUBSTITUTION
 * channel, which SyncEngine initialises before scheduling these jobs.
 */
package de.velrato.checkpoints.notification.util

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import de.velrato.checkpoints.R
import java.text.DateFormat
import library.core.notification.NotificationType
import library.core.util.getAttributeColor
import library.core.util.parseWithLocale

data class SubstitutionNotificationBuilder(
    val intakeId: Long,
    val scheduleDateMillis: Long,
    val amount: Double,
    private val unit: String,
    private val product: String,
) {
    fun buildNotification(context: Context): NotificationCompat.Builder {
        val formattedAmount = amount.parseWithLocale()
        // Wrapping the context in the app theme makes the colorPrimary attribute below resolve
        // against that theme rather than whatever theme the given context carries.
        val themeContext = ContextThemeWrapper(context, R.style.Theme_CheckpointS)

        val now = System.currentTimeMillis()
        // Shows only the time when the schedule falls on the same day as now, and only the date
        // otherwise: a reminder today at 14:30 gets "14:30", one tomorrow gets a date.
        val sequence = DateUtils.formatSameDayTime(
            scheduleDateMillis,
            now,
            DateFormat.SHORT,
            DateFormat.SHORT
        )
        val relativeTime = DateUtils.getRelativeTimeSpanString(
            scheduleDateMillis,
            now,
            DateUtils.MINUTE_IN_MILLIS
        )

        val builder = NotificationCompat.Builder(
            themeContext,
            NotificationType.SUBSTITUTION.channelId
        )
            .setSmallIcon(R.drawable.vec_substitution)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setWhen(scheduleDateMillis)
            .setColor(themeContext.getAttributeColor(R.attr.colorPrimary))
            .setContentTitle(
                context.getString(
                    R.string.tracking_notifications_substitutions_title,
                    sequence
                )
            )
            .setContentText(
                context.getString(
                    R.string.tracking_notifications_substitutions_description,
                    formattedAmount,
                    unit,
                    product
                )
            )
            .setContentIntent(
                NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.app_graph)
                    .setDestination(R.id.substitutionPlanIntakeFragment)
                    .setArguments(Bundle().apply {
                        putLong("intakeId", intakeId)
                        putLong("scheduleTimestamp", scheduleDateMillis)
                        // The raw amount travels as Double.toString, e.g. 2.5 becomes "2.5",
                        // unlike the locale-formatted text shown to the user.
                        putString("amount", amount.toString())
                    })
                    .createPendingIntent()
            )

        return builder
    }
}
