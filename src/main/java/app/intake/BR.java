/*
 * Gives each data-binding variable name of the tracking layouts a fixed int id. The ids count up
 * by one from 0 in alphabetical name order, 37 in all.
 */
package app.intake;

/**
 * Ids of the tracking layouts' data-binding variables, in the order of the mapper's name table
 * (feature.tracking.DataBinderMapperImpl.BrNameLookup).
 */
public class BR {
  /**
   * Id 0 stands for all variables at once, not for one name.
   */
  public static final int _all = 0;

  /**
   * Because ids follow name order, adding a name shifts every later id. As static final ints they
   * are inlined where they are used, so that code must be rebuilt too.
   */
  public static final int alternativeNames = 1;

  public static final int buttonEnabled = 2;

  public static final int checkedChip = 3;

  public static final int errorText = 4;

  public static final int headlineRes = 5;

  public static final int help_body = 6;

  public static final int help_title = 7;

  public static final int image_res = 8;

  public static final int intakeTimestamp = 9;

  public static final int item = 10;

  public static final int itemClicked = 11;

  public static final int medicineType = 12;

  public static final int onAddScheduleItem = 13;

  public static final int onAmountChanged = 14;

  public static final int onCheckedChanged = 15;

  public static final int onDateClicked = 16;

  public static final int onExtraNotificationTimeClicked = 17;

  public static final int onItemClicked = 18;

  public static final int onRemoveItemClicked = 19;

  public static final int onSelectorClicked = 20;

  public static final int onSkipClicked = 21;

  public static final int onTextChanged = 22;

  public static final int onTimeClicked = 23;

  public static final int onTimeSelectionClicked = 24;

  public static final int onUnitChanged = 25;

  public static final int onUnitSelectorClicked = 26;

  public static final int predicate = 27;

  public static final int product = 28;

  public static final int scheduleHeaderText = 29;

  public static final int scheduleTimestamp = 30;

  public static final int selectorText = 31;

  public static final int state = 32;

  public static final int timestamp = 33;

  public static final int trigger = 34;

  public static final int validate = 35;

  /**
   * Last in name order, so it has the highest id, 36.
   */
  public static final int viewModel = 36;
}
