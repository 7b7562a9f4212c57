/*
 * Turns the mood graph's navigation action ids and the view ids its screens look up into named int
 * constants, so callers go through this class rather than R. MoodGraphDirections builds its leave
 * action from actionLeaveMoodGraph.
 */
package feature.mood;

/**
 * Navigation actions of the mood graph and the view ids the mood bindings look up.
 */
public final class MoodNavIds {
  /**
   * Action ids must exist in the navigation graph the controller holds, or navigating with one
   * fails at run time.
   */
  public static final int actionMoodInput = R.id.action_mood_input;
  public static final int actionMoodReason = R.id.action_mood_reason;
  public static final int actionLeaveMood = R.id.action_leave_mood;
  public static final int actionLeaveMoodGraph = R.id.action_leave_mood_graph;

  /**
   * chipFirst to chipFourth hold the same ids as MoodViewIds.chipId0 to chipId3, so both names
   * address the same views.
   */
  public static final int toolbar = R.id.toolbar;
  public static final int recyclerView = R.id.recyclerView;
  public static final int resultsRecyclerView = R.id.resultsRecyclerView;
  public static final int searchView = R.id.searchView;
  public static final int valueLabel = R.id.valueLabel;
  public static final int timeText = R.id.timeText;
  public static final int firstIcon = R.id.firstIcon;
  public static final int secondIcon = R.id.secondIcon;
  public static final int separatorView = R.id.separatorView;
  public static final int titleText = R.id.titleText;
  public static final int chipScroll = R.id.chipScroll;
  public static final int chipFirst = R.id.chipFirst;
  public static final int chipSecond = R.id.chipSecond;
  public static final int chipThird = R.id.chipThird;
  public static final int chipFourth = R.id.chipFourth;
  public static final int label = R.id.label;
  public static final int divider = R.id.divider;
  public static final int textInput = R.id.textInput;
  public static final int leftView = R.id.leftView;
}
