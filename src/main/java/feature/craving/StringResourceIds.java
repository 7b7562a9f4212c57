/*
 * Holds one integer resource id, assigned once when the class loads.
 */
package feature.craving;

public final class StringResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2132017891;
  }
}
