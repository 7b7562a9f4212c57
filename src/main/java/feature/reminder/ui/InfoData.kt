/*
 * Names the reminder drawables as plain resource ids: empty list image and time, date and
 * drop-down icons.
 */
package feature.reminder.ui

import feature.reminder.R

/**
 * Drawables of the reminder screens.
 */
object InfoData {
    val emptyListImage = R.drawable.img_empty_reminders
    val timeInfo = R.drawable.reminder_ic_time
    val dateInfo = R.drawable.reminder_ic_date
    val dropDown = R.drawable.reminder_ic_drop_down
}
