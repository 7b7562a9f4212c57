package feature.mood;

/**
 * Names the mood models and bindings use for the layouts' variables. A binding names a variable
 * after its own field (firstClickListener, text ...); each such name holds the BR id of the
 * layout variable it stands for.
 */
public final class BindingVariables {
  public static final int TIMESTAMP = BR.timestamp;
  public static final int ON_DATE_CLICKED = BR.onDateClicked;
  public static final int ON_TIME_CLICKED = BR.onTimeClicked;
  public static final int ON_ADD_ITEM = BR.onAddItem;

  public static final int timestamp = BR.timestamp;
  public static final int firstClickListener = BR.onDateClicked;
  public static final int secondClickListener = BR.onTimeClicked;
  public static final int actionClickListener = BR.onAddItem;
  public static final int errorText = BR.errorText;
  public static final int text = BR.label;
  public static final int clickListener = BR.onAddEntryClicked;

  public static final int item = BR.item;
  public static final int viewModel = BR.item;
  public static final int onCheckedChanged = BR.onCheckedChanged;
  public static final int checkedListener = BR.onCheckedChanged;

  public static final int entry = BR.entry;
  public static final int onEntryClicked = BR.onEntryClicked;
  public static final int rootClickListener = BR.onEntryClicked;
  public static final int itemClickListener = BR.onEntryClicked;
  public static final int onDeleteEntryClicked = BR.onDeleteEntryClicked;
  public static final int buttonClickListener = BR.onDeleteEntryClicked;
  public static final int onRemoveEntryClicked = BR.onRemoveEntryClicked;

  public static final int moods = BR.elements;
  public static final int moodValue = BR.listener;
  public static final int trigger = BR.trigger;
}
