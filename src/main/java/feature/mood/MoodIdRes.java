package feature.mood;

/**
 * Close icon of a selected-reason chip.
 */
public final class MoodIdRes {
  public static final int moodTitleId = R.drawable.mood_chip_close;
}
