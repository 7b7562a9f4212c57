/*
 * Converts a SubstitutionNotificationItem to and from the persistable bundle stored as job extras,
 * using one fixed key per field. Both functions must use the same keys. The medicineType field is
 * stored under the key unit.
 */
@file:JvmName("SubstitutionReminderJobKt")

package de.velrato.checkpoints.notification

import com.evernote.android.job.util.support.PersistableBundleCompat
import feature.tracking.notification.SubstitutionNotificationItem

fun SubstitutionNotificationItem.toPersistableBundle(): PersistableBundleCompat {
    val bundleCompat = PersistableBundleCompat()
    bundleCompat.putString("product", product)
    bundleCompat.putDouble("amount", amount)
    bundleCompat.putLong("intakeId", intakeId)
    bundleCompat.putString("unit", medicineType)
    bundleCompat.putInt("hour", eventHour)
    bundleCompat.putInt("minute", eventMinute)
    bundleCompat.putInt("notification_hour", notificationHour)
    bundleCompat.putInt("notification_minute", notificationMinute)
    return bundleCompat
}

fun PersistableBundleCompat.toSubstitutionNotificationItem(): SubstitutionNotificationItem {
    // A missing product or unit string makes requireNotNull throw IllegalArgumentException rather
    // than produce an item with null text.
    val product = requireNotNull(getString("product", null))
    val amount = getDouble("amount", 0.0)
    val unit = requireNotNull(getString("unit", null))
    val intakeId = getLong("intakeId", -1L)
    // Absent integers and a missing id default to -1, which the require checks below reject;
    // amount has no such check and falls back to 0.0.
    val hour = getInt("hour", -1)
    val minute = getInt("minute", -1)
    val notification_hour = getInt("notification_hour", -1)
    val notification_minute = getInt("notification_minute", -1)

    require(hour >= 0)
    require(minute >= 0)
    require(notification_hour >= 0)
    require(notification_minute >= 0)
    require(intakeId > 0L)

    return SubstitutionNotificationItem(
        intakeId = intakeId,
        amount = amount,
        product = product,
        medicineType = unit,
        notificationHour = notification_hour,
        notificationMinute = notification_minute,
        eventHour = hour,
        eventMinute = minute
    )
}
