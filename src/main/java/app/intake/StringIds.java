/*
 * Maps the names the tracking screens' code uses onto string resource ids, so callers read these
 * constants instead of the resource names. Several names point at the same resource, so editing
 * one text changes every name that shares it.
 */
package app.intake;

/**
 * Texts of the tracking screens, under the names their code uses.
 */
public final class StringIds {
  public static final int screenTitle = R.string.substitution_plan_title;
  public static final int substitutionSchedule = R.string.substitution_plan_selector_headline;
  public static final int schedule = R.string.substitution_schedule_header;
  public static final int helpTitle = R.string.substitution_plan_help_title;
  public static final int helpBody = R.string.substitution_plan_help_body;
  /**
   * helpVideoUrl and substitutionPlanningHelpVideoUrl hold ids of string resources, not the links
   * themselves; the link text has to be read through a Context or Resources.
   */
  public static final int helpVideoUrl = R.string.substitution_plan_help_video_url;
  public static final int substitutionReminderNotification = R.string.substitution_reminder_screen_title;
  public static final int helpLinkTitle = R.string.substitution_reminder_help_title;
  public static final int substitutionReminderNotificationHint = R.string.substitution_reminder_help_body;
  public static final int substitutionPlanningHelpVideoUrl = R.string.substitution_reminder_help_video_url;
  public static final int substitution_intake_title = R.string.substitution_intake_title;
  public static final int add_substitution_unit_to_list_title = R.string.substitution_unit_add_title;
  public static final int enter_substitution_unit_name = R.string.substitution_unit_name_hint;
  public static final int ok = R.string.substitution_ok;
  public static final int cancel = R.string.substitution_cancel;
  public static final int confirm = R.string.substitution_confirm;
  public static final int amountUnitError = R.string.substitution_amount_unit_error;
  public static final int error_empty_amount = R.string.substitution_error_empty_amount;
  /**
   * intake_suggestion_hint, amountError and nameError all resolve to the same schedule amount
   * error text.
   */
  public static final int intake_suggestion_hint = R.string.substitution_schedule_amount_error;
  /**
   * intake_time_hint, timeError and noteError all resolve to the same schedule time error text.
   */
  public static final int intake_time_hint = R.string.substitution_schedule_time_error;
  public static final int amountError = R.string.substitution_schedule_amount_error;
  public static final int nameError = R.string.substitution_schedule_amount_error;
  public static final int timeError = R.string.substitution_schedule_time_error;
  public static final int noteError = R.string.substitution_schedule_time_error;
  /**
   * countError is the only name here that points at the selector error text.
   */
  public static final int countError = R.string.substitution_selector_error;
}
