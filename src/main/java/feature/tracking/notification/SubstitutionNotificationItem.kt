package feature.tracking.notification

/**
 * Holds one reminder. The notification time comes before the event time for pre-intake reminders.
 */
data class SubstitutionNotificationItem (
        val intakeId: Long,// references the intake for which the notification is issued
        val amount: Double,
        val product: String,
        val medicineType: String,
        val notificationHour: Int,
        val notificationMinute: Int,
        val eventHour: Int,
        val eventMinute: Int
)
