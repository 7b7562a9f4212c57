/*
 * Constants holding the R.layout values for the calendar screen, the day list, the fab overlay and
 * the day list row layouts. Row models return one of these from getDefaultLayout, as
 * CravingDividerModel does, and LayoutIds re-exports many of them under shorter names.
 */
package feature.calendar;

import de.velrato.checkpoints.R;

/**
 * Layout resource ids of the calendar screens and day list rows.
 */
public final class CalendarLayouts {
  /**
   * LayoutIds names this layout calendarScreen and FRAGMENT_DAYLIST epoxyList.
   */
  public static final int FRAGMENT_CALENDAR = R.layout.fragment_calendar;
  public static final int FRAGMENT_DAYLIST = R.layout.fragment_daylist;
  public static final int VIEW_CALENDAR_FAB_OVERLAY = R.layout.view_calendar_fab_overlay;
  /**
   * Consumption, craving, mood, objective, substitution and timeline each have a divider layout,
   * listed beside that category's other row layouts.
   */
  public static final int VIEW_HOLDER_CALENDAR_CONSUMPTION_DIVIDER = R.layout.view_holder_calendar_consumption_divider;
  public static final int VIEW_HOLDER_CALENDAR_CONSUMPTION_ITEM = R.layout.view_holder_calendar_consumption_item;
  public static final int VIEW_HOLDER_CALENDAR_CRAVING_DIVIDER = R.layout.view_holder_calendar_craving_divider;
  public static final int VIEW_HOLDER_CALENDAR_CRAVING_ITEM = R.layout.view_holder_calendar_craving_item;
  public static final int VIEW_HOLDER_CALENDAR_EMPTY = R.layout.view_holder_calendar_empty;
  public static final int VIEW_HOLDER_CALENDAR_MARK_NON_CONSUMPTION = R.layout.view_holder_calendar_mark_non_consumption;
  public static final int VIEW_HOLDER_CALENDAR_MARK_NON_CRAVING = R.layout.view_holder_calendar_mark_non_craving;
  public static final int VIEW_HOLDER_CALENDAR_MOOD_DIVIDER = R.layout.view_holder_calendar_mood_divider;
  public static final int VIEW_HOLDER_CALENDAR_MOOD_ITEM = R.layout.view_holder_calendar_mood_item;
  public static final int VIEW_HOLDER_CALENDAR_OBJECTIVE_ACCOMPLISHED = R.layout.view_holder_calendar_objective_accomplished;
  public static final int VIEW_HOLDER_CALENDAR_OBJECTIVE_DIVIDER = R.layout.view_holder_calendar_objective_divider;
  public static final int VIEW_HOLDER_CALENDAR_OBJECTIVE_ITEM = R.layout.view_holder_calendar_objective_item;
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_DIVIDER = R.layout.view_holder_calendar_substitution_divider;
  /**
   * Substitution items have five layouts, one for each of the states extra, overdue, skipped,
   * taken and upcoming.
   */
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_EXTRA = R.layout.view_holder_calendar_substitution_item_extra;
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_OVERDUE = R.layout.view_holder_calendar_substitution_item_overdue;
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_SKIPPED = R.layout.view_holder_calendar_substitution_item_skipped;
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_TAKEN = R.layout.view_holder_calendar_substitution_item_taken;
  public static final int VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_UPCOMING = R.layout.view_holder_calendar_substitution_item_upcoming;
  public static final int VIEW_HOLDER_CALENDAR_TIMELINE_DIVIDER = R.layout.view_holder_calendar_timeline_divider;
  /**
   * The timeline has its own row for a day without entries, separate from
   * VIEW_HOLDER_CALENDAR_EMPTY.
   */
  public static final int VIEW_HOLDER_CALENDAR_TIMELINE_NO_ENTRIES = R.layout.view_holder_calendar_timeline_no_entries;

  /**
   * These aliases cover the mood divider and the taken and upcoming substitution rows, which have
   * no short name in LayoutIds. Each holds the same value as the constant it copies.
   */
  public static final int MOOD_DIVIDER = VIEW_HOLDER_CALENDAR_MOOD_DIVIDER;
  public static final int SUBSTITUTION_ITEM_TAKEN = VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_TAKEN;
  public static final int SUBSTITUTION_ITEM_UPCOMING = VIEW_HOLDER_CALENDAR_SUBSTITUTION_ITEM_UPCOMING;
}
