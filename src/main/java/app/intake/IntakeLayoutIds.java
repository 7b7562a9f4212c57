/*
 * Holds four fixed integer layout identifiers as public constants in a class that cannot be
 * subclassed.
 */
package app.intake;

public final class IntakeLayoutIds {
  public static final int intakeTimeLayout = 2130903042;
  public static final int scheduleAddButtonLayout = 2130903044;
  public static final int scheduleHeaderLayout = 2130903049;
  public static final int substitutionSelectorLayout = 2130903050;
}
