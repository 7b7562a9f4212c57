/*
 * Constants holding the R.string values for the day list: section titles, their empty-state
 * variants, an item title format and labels for craving and mood levels.
 */
package feature.calendar;

import de.velrato.checkpoints.R;

/**
 * String resource ids of the day list.
 */
public final class CalendarStrings {
  public static final int SUBSTITUTION_TITLE = R.string.calendar_substitution_title;
  public static final int OBJECTIVE_TITLE = R.string.calendar_objective_title;
  public static final int MOOD_TITLE = R.string.calendar_mood_title;
  public static final int CRAVING_TITLE = R.string.calendar_craving_title;
  /**
   * Only craving and consumption have an empty-section title.
   */
  public static final int CRAVING_EMPTY_TITLE = R.string.calendar_craving_empty_title;
  public static final int CONSUMPTION_TITLE = R.string.calendar_consumption_title;
  public static final int CONSUMPTION_EMPTY_TITLE = R.string.calendar_consumption_empty_title;
  public static final int ITEM_TITLE_FORMAT = R.string.calendar_item_title_format;
  /**
   * The craving labels run none, low, medium and high, with cravingUnknown as a fifth label.
   */
  public static final int cravingNone = R.string.calendar_craving_none;
  public static final int cravingLow = R.string.calendar_craving_low;
  public static final int cravingMedium = R.string.calendar_craving_medium;
  public static final int cravingHigh = R.string.calendar_craving_high;
  public static final int cravingUnknown = R.string.calendar_craving_unknown;
  /**
   * The mood labels run none, bad, not good, good and great, and there is no unknown mood label.
   */
  public static final int moodNone = R.string.calendar_mood_none;
  public static final int moodBad = R.string.calendar_mood_bad;
  public static final int moodNotGood = R.string.calendar_mood_not_good;
  public static final int moodGood = R.string.calendar_mood_good;
  public static final int moodGreat = R.string.calendar_mood_great;
}
