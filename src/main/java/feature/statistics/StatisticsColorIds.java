/*
 * Holds four int constants set in a static initializer, so they are not compile-time constants and
 * cannot serve as switch labels.
 */
package feature.statistics;

public final class StatisticsColorIds {
  public static final int colorChartEvents;

  public static final int colorChartItemNo;

  public static final int colorTextChart;

  public static final int colorTooltipBackground;

  static {
    colorChartEvents = 2130968766;
    colorChartItemNo = 2130968769;
    colorTextChart = 2130968851;
    colorTooltipBackground = 2130969435;
  }
}
