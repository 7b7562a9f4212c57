/*
 * Gives the tracking bindings a second set of names for BR ids. Many are aliases, so one BR id
 * often sits behind several names. Code that compares ids cannot tell aliases apart: setting label
 * sets the same variable as SELECTOR_TEXT.
 */
package app.intake;

/**
 * The tracking bindings' own names for their variables, each with the id of the variable it stands
 * for in BR (the models set them by those ids).
 */
public final class BindingVariables {
  /**
   * Equals 0, the id for all variables.
   */
  public static final int all = BR._all;

  public static final int HEADLINE_RES = BR.headlineRes;
  public static final int ON_SELECTOR_CLICKED = BR.onSelectorClicked;
  public static final int SELECTOR_TEXT = BR.selectorText;
  public static final int PREDICATE = BR.predicate;
  public static final int VALIDATE = BR.validate;
  /**
   * Lower-case aliases of the five ids above, in the same order; for example showError is
   * predicate (27) and editable is validate (35).
   */
  public static final int headlineRes = BR.headlineRes;
  public static final int inputClickHandler = BR.onSelectorClicked;
  public static final int label = BR.selectorText;
  public static final int showError = BR.predicate;
  public static final int editable = BR.validate;

  public static final int INTAKE_TIMESTAMP = BR.intakeTimestamp;
  public static final int SCHEDULE_TIMESTAMP = BR.scheduleTimestamp;
  public static final int ON_ADD_SCHEDULE_ITEM = BR.onAddScheduleItem;
  /**
   * Shares 13 with ON_ADD_SCHEDULE_ITEM, just as text shares 29 with SCHEDULE_HEADER_TEXT.
   */
  public static final int onClickListener = BR.onAddScheduleItem;
  public static final int SCHEDULE_HEADER_TEXT = BR.scheduleHeaderText;
  public static final int text = BR.scheduleHeaderText;

  /**
   * planningItem, plan and scheduleModel all map to item (10). visibleFlag below also lands on
   * validate (35), the same id as editable.
   */
  public static final int planningItem = BR.item;
  public static final int plan = BR.item;
  public static final int scheduleModel = BR.item;
  public static final int buttonEnabled = BR.buttonEnabled;
  public static final int enabledFlag = BR.buttonEnabled;
  public static final int visibleFlag = BR.validate;
  /**
   * Three names for the medicineType id (12).
   */
  public static final int helperText = BR.medicineType;
  public static final int hint = BR.medicineType;
  public static final int hintText = BR.medicineType;
  public static final int onActionClickListener = BR.onTimeSelectionClicked;
  public static final int dropdownClickListener = BR.onTimeSelectionClicked;
  public static final int onItemClickListener = BR.onItemClicked;
  public static final int itemSelectedListener = BR.onItemClicked;
  public static final int submitClickListener = BR.onRemoveItemClicked;
  public static final int textWatcher = BR.onTextChanged;

  public static final int onItemSelected = BR.onExtraNotificationTimeClicked;
  public static final int viewModel = BR.viewModel;
  public static final int trigger = BR.trigger;
  /**
   * extraItem and planSummary both map to state (32).
   */
  public static final int extraItem = BR.state;
  public static final int planSummary = BR.state;
  public static final int clickHandler = BR.itemClicked;
  public static final int primaryText = BR.product;
  public static final int secondaryText = BR.alternativeNames;
}
