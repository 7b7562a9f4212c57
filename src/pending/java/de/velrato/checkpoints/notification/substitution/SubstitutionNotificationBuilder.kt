/*
 * Builds the notification shown for a scheduled substitution intake from the intake's ID, schedule
 * time, amount, unit and product. createNotification formats the amount and time, wraps the
 * context in the app theme to resolve the accent color, and fills a NotificationCompat builder. It
 * also attaches a deep link that opens the intake screen with the same values as arguments. The
 * builder is returned unposted.
 */
package de.velrato.checkpoints.notification.substitution

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import de.velrato.checkpoints.R

import java.text.DateFormat

import library.core.util.formatWithLocale
import library.core.util.getAttributeColor

data class SubstitutionNotificationBuilder(
    private val intakeId: Long,
    private val scheduleDateMillis: Long,
    private val amount: Double,
    private val unit: String,
    private val product: String
) {

    fun createNotification(context: Context): NotificationCompat.Builder {
        val formattedAmount = amount.formatWithLocale()

        // The themed wrapper lets getAttributeColor resolve colorPrimary from the app theme rather
        // than whatever theme the given context carries.
        val contextThemeWrapper =
            ContextThemeWrapper(context, R.style.Theme_CheckpointS)

        val now = System.currentTimeMillis()
        // formatSameDayTime shows only the short time when the schedule falls on the same day as
        // now, and a short date otherwise.
        val formattedTime =
            DateUtils.formatSameDayTime(
                scheduleDateMillis, now, DateFormat.SHORT, DateFormat.SHORT
            )

        val relativeTime = DateUtils.getRelativeTimeSpanString(
            scheduleDateMillis, now, DateUtils.MINUTE_IN_MILLIS
        )

        val notificationBuilder = NotificationCompat.Builder(
            contextThemeWrapper,
            "SUBSTITUTION_CHANNEL"
        )
            .setSmallIcon(R.drawable.vec_substitution)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setWhen(scheduleDateMillis)
            .setColor(contextThemeWrapper.getAttributeColor(R.attr.colorPrimary))
            .setContentTitle(
                context.getString(
                    R.string.tracking_notifications_substitutions_title,
                    formattedTime
                )
            )
            .setContentText(
                context.getString(
                    R.string.tracking_notifications_substitutions_description,
                    formattedAmount,
                    unit,
                    product,
                )
            )

        // Tapping the notification opens substitutionPlanIntakeFragment through the app navigation
        // graph.
        notificationBuilder.setContentIntent(
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.app_graph)
                .setDestination(R.id.substitutionPlanIntakeFragment)
                .setArguments(Bundle().apply {
                    putLong("intakeId", intakeId)
                    putLong("scheduleTimestamp", scheduleDateMillis)
                    // The amount is passed unlocalized via Double.toString, so 2.5 becomes "2.5"
                    // even where the displayed text reads "2,5".
                    putString("amount", amount.toString())
                })
                .createPendingIntent()
        )

        // The caller must still build and post the notification.
        return notificationBuilder
    }
}
