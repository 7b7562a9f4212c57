/*
 * Holds one int set in a static block, so it is not a compile-time constant.
 */
package feature.statistics;

public final class StatisticsPluralIds {
  public static final int xAverage;

  static {
    xAverage = 2131623949;
  }
}
