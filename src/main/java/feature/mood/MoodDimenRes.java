package feature.mood;

/**
 * Default style attribute of a selected-reason chip.
 */
public final class MoodDimenRes {
  public static final int moodPaddingId = R.attr.chipStyle;
}
