package app.intake;

public final class ScheduleViewIds {
  /**
   * These are read from R.id, so they follow the generated resource IDs.
   */
  public static final int addScheduleButtonId = R.id.addScheduleButtonId;
  public static final int scheduleHeaderId = R.id.scheduleHeaderId;
  public static final int substitutionSelectorId = R.id.substitutionSelectorId;
  /**
   * The picture of the reminder settings' help sheet.
   */
  public static final int HintIntakePattern = R.drawable.substitution_intake_hint;
}
