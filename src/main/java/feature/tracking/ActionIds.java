package feature.tracking;

/**
 * Navigation actions to the substitution info screen.
 */
public final class ActionIds {
  public static final int actionToInfoSheet = R.id.actionToInfoSheet;
  public static final int actionTrackingToInfoSheet = R.id.actionToInfoSheet;
}
