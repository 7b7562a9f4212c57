/*
 * Collects the R.layout ids of the tracking screens. Each layout gets one upper-case name that
 * mirrors its resource name, and a set of aliases repeats many of the same ids under other names.
 * R is neither qualified nor imported, so it is this package's resource class. Aliases hold equal
 * values, so comparisons treat them as one layout: an id equal to SCHEDULE_HEADER also equals
 * VIEW_HOLDER_SCHEDULE_HEADER.
 */
package app.intake;

/**
 * Layouts of the tracking screens, under the names the mapper, the bindings, the models and the
 * fragments use.
 */
public final class LayoutIds {
  /**
   * Each name is the resource name in upper case, so the layout behind a constant can be read off
   * its name.
   */
  public static final int FRAGMENT_SUBSTITUTION_EXTRA_INTAKE = R.layout.fragment_substitution_extra_intake;
  public static final int FRAGMENT_SUBSTITUTION_INFO_FRAGMENT = R.layout.fragment_substitution_info_fragment;
  public static final int FRAGMENT_SUBSTITUTION_INTAKE = R.layout.fragment_substitution_intake;
  public static final int FRAGMENT_SUBSTITUTION_REMINDER = R.layout.fragment_substitution_reminder;
  public static final int FRAGMENT_SUBSTITUTION_SEARCH = R.layout.fragment_substitution_search;
  public static final int FRAGMENT_SUBSTITUTION_SELECTION = R.layout.fragment_substitution_selection;
  public static final int VIEW_HOLDER_EMPTY_SUBSTITUTION_PRODUCTS = R.layout.view_holder_empty_substitution_products;
  public static final int VIEW_HOLDER_INTAKE_DATE_INPUT = R.layout.view_holder_intake_date_input;
  public static final int VIEW_HOLDER_INTAKE_ERROR_ROW = R.layout.view_holder_intake_error_row;
  public static final int VIEW_HOLDER_INTAKE_INPUT = R.layout.view_holder_intake_input;
  public static final int VIEW_HOLDER_INTAKE_SKIP = R.layout.view_holder_intake_skip;
  public static final int VIEW_HOLDER_INTAKE_SUBSTITUTE_HEADER = R.layout.view_holder_intake_substitute_header;
  public static final int VIEW_HOLDER_INTAKE_TIME_DESCRIPTION = R.layout.view_holder_intake_time_description;
  public static final int VIEW_HOLDER_SCHEDULE_ADD_BUTTON = R.layout.view_holder_schedule_add_button;
  public static final int VIEW_HOLDER_SCHEDULE_HEADER = R.layout.view_holder_schedule_header;
  public static final int VIEW_HOLDER_SCHEDULE_ITEM = R.layout.view_holder_schedule_item;
  /**
   * Three variants of the schedule item, next to the plain one above.
   */
  public static final int VIEW_HOLDER_SCHEDULE_ITEM_CAPSULE = R.layout.view_holder_schedule_item_capsule;
  public static final int VIEW_HOLDER_SCHEDULE_ITEM_MILLILITRE = R.layout.view_holder_schedule_item_millilitre;
  public static final int VIEW_HOLDER_SCHEDULE_ITEM_TABLET = R.layout.view_holder_schedule_item_tablet;
  public static final int VIEW_HOLDER_SUBSTITUTION_PRODUCT = R.layout.view_holder_substitution_product;
  public static final int VIEW_HOLDER_SUBSTITUTION_SELECTOR = R.layout.view_holder_substitution_selector;
  public static final int VIEW_SUBSTITUTION_AMOUNT_INPUT = R.layout.view_substitution_amount_input;
  public static final int VIEW_SUBSTITUTION_DEPOT_INDICATOR = R.layout.view_substitution_depot_indicator;
  public static final int VIEW_SUBSTITUTION_MEDICINE_TYPE = R.layout.view_substitution_medicine_type;

  /**
   * From here on each constant repeats an id given above, except the two dialog layouts at the
   * end.
   */
  public static final int substitutionSelectionFragment = R.layout.fragment_substitution_selection;
  public static final int fragmentSubstitutionReminder = R.layout.fragment_substitution_reminder;
  public static final int fragment_substitution_intake = R.layout.fragment_substitution_intake;
  /**
   * Points at the info fragment layout; despite the name, callers get that layout.
   */
  public static final int TOOLBAR_TEXT = R.layout.fragment_substitution_info_fragment;
  /**
   * The plain schedule item, not the capsule, millilitre or tablet variant.
   */
  public static final int DIALOG_FORM = R.layout.view_holder_schedule_item;
  public static final int SUBSTITUTION_SELECTOR = R.layout.view_holder_substitution_selector;
  public static final int SCHEDULE_HEADER = R.layout.view_holder_schedule_header;
  public static final int SCHEDULE_ADD_BUTTON = R.layout.view_holder_schedule_add_button;
  public static final int INTAKE_TIME_DESCRIPTION = R.layout.view_holder_intake_time_description;
  /**
   * Lower-case names without the view_holder_ prefix, with the same ids as the matching
   * VIEW_HOLDER_ constants.
   */
  public static final int intake_date_input = R.layout.view_holder_intake_date_input;
  public static final int intake_error_row = R.layout.view_holder_intake_error_row;
  public static final int intake_skip = R.layout.view_holder_intake_skip;
  public static final int intake_substitute_header = R.layout.view_holder_intake_substitute_header;
  /**
   * The resource names end in selection, not picker, and these two dialogs have no upper-case
   * constant here.
   */
  public static final int dialog_date_picker = R.layout.dialog_date_selection;
  public static final int dialog_time_picker = R.layout.dialog_time_selection;
}
