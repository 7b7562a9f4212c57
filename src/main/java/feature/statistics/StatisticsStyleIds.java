/*
 * Holds one int assigned in a static block, so it is not a compile-time constant.
 */
package feature.statistics;

public final class StatisticsStyleIds {
  public static final int basketCountStyle;

  static {
    basketCountStyle = 2131820545;
  }
}
