package feature.craving;

/**
 * View id resources of this module.
 */
public final class ViewIds {
  /**
   * These are compile-time int constants, usable as switch case labels.
   */
  public static final  int firstViewId = 2131230907;
  public static final  int secondViewId = 2131230933;
}
