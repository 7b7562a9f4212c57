package feature.mood;

/**
 * The mood selector's chips, by mood index, and the views of the selected-reasons row.
 */
public final class MoodViewIds {
  public static final int chipId0 = R.id.chipFirst;
  public static final int chipId1 = R.id.chipSecond;
  public static final int chipId2 = R.id.chipThird;
  public static final int chipId3 = R.id.chipFourth;
  public static final int scaleIndication = R.id.scaleIndication;
  public static final int divider = R.id.divider;
}
