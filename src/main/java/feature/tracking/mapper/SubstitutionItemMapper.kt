/*
 * Builds a notification item from an intake schedule entry. It copies the intake and dose details
 * and sets two times: when the notification fires and when the intake itself is due.
 */
package feature.tracking.mapper

import feature.tracking.notification.SubstitutionNotificationItem
import library.data.entity.intake.IntakeScheduleEntity
import library.data.usecase.TimelineService

class SubstitutionItemMapper(time: TimelineService) {

    fun toSubstitutionItem(type: IntakeScheduleEntity): SubstitutionNotificationItem {
        // This when is used as an expression and has no else branch, so it must cover every
        // subtype of IntakeScheduleEntity; a new subtype needs its own branch here.
        return when (type) {
            is IntakeScheduleEntity.DirectIntakeScheduleEntity -> {
                // Direct entries notify at the scheduled time itself, so the notification time and
                // the event time are identical.
                SubstitutionNotificationItem(
                        intakeId = type.intake.id,
                        amount = type.schedule.amount,
                        product = type.intake.product,
                        medicineType = type.intake.medicineType,
                        notificationHour = type.schedule.hour,
                        notificationMinute = type.schedule.minute,
                        eventHour = type.schedule.hour,
                        eventMinute = type.schedule.minute
                )
            }

            is IntakeScheduleEntity.PreIntakeScheduleEntity -> {

                // Pre entries notify at their own reminder time while the event time stays the
                // scheduled one, for example a reminder at 7:45 for an intake at 8:00.
                SubstitutionNotificationItem(
                        intakeId = type.intake.id,
                        amount = type.schedule.amount,
                        product = type.intake.product,
                        medicineType = type.intake.medicineType,
                        notificationHour = type.reminderHour,
                        notificationMinute = type.reminderMinute,
                        eventHour = type.schedule.hour,
                        eventMinute = type.schedule.minute
                )
            }
        }
    }
}
