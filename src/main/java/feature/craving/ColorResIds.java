package feature.craving;

/**
 * Resource ids of this module.
 */
public final class ColorResIds {
  /**
   * Constants are inlined, so classes reading them need recompiling after any change.
   */
  public static final  int firstResId = 2131623938;
  public static final  int secondResId = 2131623939;
}
