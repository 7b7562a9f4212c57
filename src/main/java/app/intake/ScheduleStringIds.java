/*
 * Holds integer string resource identifiers, plus a menu identifier taken from the generated R
 * class, as public constants.
 */
package app.intake;

public final class ScheduleStringIds {
  public static final int intakeTimeTitleString = 2131623940;
  public static final int scheduleTitleString = 2131623941;
  public static final int substitutionSelectorString = 2131623951;
  /**
   * The planned-intake menu, read from R.
   */
  public static final int substitution_intake_menu = R.menu.substitution_intake_menu;
}
