/*
 * Collects view id constants for this module in one class. Two are literal values; the rest copy
 * the matching R.id entries for the toolbar, search view, recycler views, title, divider and start
 * and end views.
 */
package feature.craving;

/**
 * View id resources of this module.
 */
public final class ViewIds {
  /**
   * Literal ids, not taken from R.id like the fields below.
   */
  public static final  int firstViewId = 2131230907;
  public static final  int secondViewId = 2131230933;

  public static final int recyclerView = R.id.recyclerView;
  public static final int searchRecyclerView = R.id.searchRecyclerView;
  public static final int searchView = R.id.searchView;
  public static final int toolbar = R.id.toolbar;
  public static final int title = R.id.title;
  public static final int titleText = R.id.titleText;
  public static final int divider = R.id.divider;
  public static final int actionView = R.id.actionView;
  public static final int startIcon = R.id.startIcon;
  public static final int startText = R.id.startText;
  public static final int endView = R.id.endView;
  public static final int endIcon = R.id.endIcon;
  public static final int endText = R.id.endText;
}
