/*
 * Constants holding the R.id values of the calendar screen and its views, so calendar code can
 * refer to them by shorter names.
 */
package feature.calendar;

import de.velrato.checkpoints.R;

/**
 * View ids of the calendar layouts that the bindings look up.
 */
public final class CalendarIds {
  public static final int appBar = R.id.appBar;
  public static final int toolbar = R.id.toolbar;
  public static final int calendarView = R.id.calendarView;
  public static final int monthTitle = R.id.monthTitle;
  public static final int filterButton = R.id.filterButton;
  public static final int viewPager = R.id.viewPager;
  public static final int mainFab = R.id.mainFab;
  public static final int fabOverlay = R.id.fabOverlay;
  /**
   * FAB_FIRST to FAB_FIFTH number the fab menu buttons in order: craving, mood, consumption,
   * substitution and objective.
   */
  public static final int FAB_FIRST = R.id.fab_craving;
  public static final int FAB_SECOND = R.id.fab_mood;
  public static final int FAB_THIRD = R.id.fab_consumption;
  public static final int FAB_FOURTH = R.id.fab_substitution;
  public static final int FAB_FIFTH = R.id.fab_objective;
  public static final int divider = R.id.divider;
  public static final int separator = R.id.separator;
  public static final int icon = R.id.icon;
  public static final int title = R.id.title;
  /**
   * The upper-case aliases hold the same values as the lower-case fields above, so either name
   * matches the same view.
   */
  public static final int DIVIDER = divider;
  public static final int SEPARATOR = separator;
  public static final int ICON = icon;
}
