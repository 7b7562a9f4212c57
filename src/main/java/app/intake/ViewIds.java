/*
 * Exposes R.id values as constants under the names the tracking screens' code uses; a few ids are
 * reachable under two names, which then hold the same value.
 */
package app.intake;

/**
 * View, menu item and navigation ids of the tracking screens, under the names their code uses.
 */
public final class ViewIds {
  /**
   * RECYCLER_VIEW and recyclerView, and TOOLBAR and toolbar, are the same id under two spellings,
   * so comparing either one against a view id gives the same result.
   */
  public static final int RECYCLER_VIEW = R.id.recyclerView;
  public static final int recyclerView = R.id.recyclerView;
  public static final int TOOLBAR = R.id.toolbar;
  public static final int toolbar = R.id.toolbar;
  public static final int TITLE_VIEW = R.id.titleView;
  public static final int searchView = R.id.searchView;
  public static final int timeList = R.id.timeList;
  public static final int divider = R.id.divider;
  public static final int scrollView = R.id.scrollView;
  public static final int startGuideline = R.id.startGuideline;
  public static final int endGuideline = R.id.endGuideline;
  public static final int centerGuideline = R.id.centerGuideline;
  public static final int bottomGuideline = R.id.bottomGuideline;
  public static final int titleText = R.id.titleText;
  public static final int subtitleText = R.id.subtitleText;
  public static final int date_picker = R.id.date_picker;
  public static final int time_picker = R.id.time_picker;

  /**
   * saveId and finishing both map to the action_save menu item, and helpId and helpIcon both map
   * to action_help, so a menu click handler that tests one name of a pair also matches the other.
   */
  public static final int saveId = R.id.action_save;
  public static final int finishing = R.id.action_save;
  public static final int helpId = R.id.action_help;
  public static final int helpIcon = R.id.action_help;
  public static final int action_continue = R.id.action_continue;
  public static final int codeGenerationInfoIcon = R.id.codeGenerationInfoIcon;

  public static final int graphId = R.id.nav_substitution;
  public static final int actionToPlan = R.id.actionToPlan;
  public static final int actionToDepotSize = R.id.actionToDepotSize;
  public static final int sharedAction = R.id.sharedAction;
  public static final int singleAction = R.id.singleAction;
}
