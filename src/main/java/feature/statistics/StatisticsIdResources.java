/*
 * Holds two int constants set in a static block, so neither is a compile-time constant.
 */
package feature.statistics;

public final class StatisticsIdResources {
  public static final int dietActionLess;

  public static final int dietActionMore;

  static {
    dietActionLess = 2131296257;
    dietActionMore = 2131296258;
  }
}
