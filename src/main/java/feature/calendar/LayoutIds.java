/*
 * A second set of names for CalendarLayouts constants. Each field copies one layout id, so both
 * names resolve to the same resource; ObjectiveAccomplishedModel returns objectiveAccomplished
 * from getDefaultLayout.
 */
package feature.calendar;

/**
 * Short names for the calendar layouts, as the bindings and models use them.
 */
public final class LayoutIds {
  public static final int calendarScreen = CalendarLayouts.FRAGMENT_CALENDAR;
  public static final int epoxyList = CalendarLayouts.FRAGMENT_DAYLIST;
  public static final int fabOverlay = CalendarLayouts.VIEW_CALENDAR_FAB_OVERLAY;
  public static final int consumptionDivider = CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_DIVIDER;
  /**
   * CravingDividerModel uses CalendarLayouts directly rather than this alias, and both give the
   * same value.
   */
  public static final int cravingDivider = CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_DIVIDER;
  public static final int cravingItem = CalendarLayouts.VIEW_HOLDER_CALENDAR_CRAVING_ITEM;
  public static final int moodItem = CalendarLayouts.VIEW_HOLDER_CALENDAR_MOOD_ITEM;
  public static final int objectiveDivider = CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_DIVIDER;
  public static final int objectiveItem = CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ITEM;
  public static final int objectiveAccomplished = CalendarLayouts.VIEW_HOLDER_CALENDAR_OBJECTIVE_ACCOMPLISHED;
  public static final int substitutionDivider = CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_DIVIDER;
  public static final int substitutionItemExtra = CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_EXTRA;
  public static final int timelineNoEntries = CalendarLayouts.VIEW_HOLDER_CALENDAR_TIMELINE_NO_ENTRIES;
  /**
   * The upper-case fields sit beside the camelCase ones; the naming style carries no meaning, as
   * each field points into CalendarLayouts.
   */
  public static final int MARK_NON_CONSUMPTION = CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CONSUMPTION;
  public static final int MARK_NON_CRAVING = CalendarLayouts.VIEW_HOLDER_CALENDAR_MARK_NON_CRAVING;
  public static final int SUBSTITUTION_ITEM_OVERDUE = CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_OVERDUE;
  /**
   * The mood divider and the taken and upcoming substitution rows have no name here;
   * CalendarLayouts gives them short aliases instead.
   */
  public static final int SUBSTITUTION_ITEM_SKIPPED = CalendarLayouts.VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_SKIPPED;
}
