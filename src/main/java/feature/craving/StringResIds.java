package feature.craving;

/**
 * String resource id of this module.
 */
public final class StringResIds {
  /**
   * A constant int, copied into each reading class at compile time.
   */
  public static final  int resId = 2132017897;
}
