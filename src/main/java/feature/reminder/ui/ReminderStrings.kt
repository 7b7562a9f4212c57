/*
 * Collects the reminder module's string resource ids as Int values, grouped into list texts,
 * editor labels and errors, and weekday names. The text itself is looked up for the current locale
 * when a caller resolves an id.
 */
package feature.reminder.ui

import feature.reminder.R

/**
 * String resources of the reminder screens, under the names the reminder code reads.
 */
object ReminderStrings {
    val cyclicEveryDayTime = R.string.reminder_cyclic_every_day_time
    val cyclicDaysTime = R.string.reminder_cyclic_days_time
    val singularDateTime = R.string.reminder_singular_date_time
    val substituteTime = R.string.reminder_substitute_time
    val substituteTitle = R.string.reminder_substitute_title
    val upcomingSubstituteTitle = R.string.reminder_upcoming_substitute_title
    val substitutionHeaderTitle = R.string.reminder_substitution_header_title
    val substitutionHeaderSubtitle = R.string.reminder_substitution_header_subtitle
    val emptyListTitle = R.string.empty_reminders_title
    val emptyListSubtitle = R.string.empty_reminders_message

    /**
     * The editor composables read primaryLabel, secondaryLabel, dateLabel, deleteTitle and
     * deleteText through stringResource.
     */
    val addReminder = R.string.reminder_add
    val editReminder = R.string.reminder_edit
    val primaryLabel = R.string.reminder_title_label
    val secondaryLabel = R.string.reminder_body_label
    val reminderTypeLabel = R.string.reminder_type_label
    val reminderSettingsReminderTypeCyclic = R.string.reminder_type_cyclic
    val reminderSettingsReminderTypeSingular = R.string.reminder_type_singular
    val timeHeading = R.string.reminder_time_heading
    val dateLabel = R.string.reminder_date_label
    /**
     * Upper-case names such as TIME_TEMPLATE are plain vals like the rest, not const, so each read
     * goes through the object.
     */
    val TIME_TEMPLATE = R.string.reminder_time_template
    val ERROR_REQUIRED = R.string.reminder_error_required
    val ERROR_BLANK = R.string.reminder_error_blank
    val ERROR_TOO_LONG = R.string.reminder_error_too_long
    val ERROR_NO_DAY_SELECTED = R.string.reminder_error_no_day_selected
    val deleteTitle = R.string.reminder_delete_title
    val deleteText = R.string.reminder_delete_text
    val confirm = R.string.reminder_confirm
    val dismiss = R.string.reminder_dismiss

    /**
     * Weekday names run Monday to Sunday in declaration order.
     */
    val MONDAY = R.string.reminder_monday
    val TUESDAY = R.string.reminder_tuesday
    val WEDNESDAY = R.string.reminder_wednesday
    val THURSDAY = R.string.reminder_thursday
    val FRIDAY = R.string.reminder_friday
    val SATURDAY = R.string.reminder_saturday
    val SUNDAY = R.string.reminder_sunday
}
