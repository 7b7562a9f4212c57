/*
 * Holds one int set in a static block, so it is not a compile-time constant.
 */
package feature.statistics;

public final class StatisticsLayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2130903048;
  }
}
