/*
 * Aliases of R.layout row layouts for the craving Epoxy models. LayoutIds in this package holds
 * the same resource ids under other names, so both classes yield equal ints for a shared layout.
 */
package feature.craving;

/**
 * Row layouts of the craving Epoxy models, under the names the models use.
 */
public final class CravingLayouts {
  /**
   * The date input, error row and header spacer use craving_ prefixed layouts; the others do not.
   */
  public static final int dateInput = R.layout.craving_view_holder_date_input;
  public static final int errorRow = R.layout.craving_view_holder_error_row;
  public static final int cravingIntensityHeadline = R.layout.view_holder_craving_intensity_headline;
  public static final int CRAVING_INTENSITY_SCALE = R.layout.view_holder_craving_intensity_scale;
  public static final int HEADER_SPACER = R.layout.craving_view_holder_header_spacer;
  public static final int trigger_action_header = R.layout.view_holder_trigger_action_header;
  public static final int trigger_category_entry = R.layout.view_holder_trigger_category_entry;
  public static final int trigger_category_header = R.layout.view_holder_trigger_category_header;
  public static final int trigger_category_selected = R.layout.view_holder_trigger_category_selected;
  public static final int trigger_search_empty = R.layout.view_holder_trigger_search_empty;
  public static final int triggerSearchHeader = R.layout.view_holder_trigger_search_header;
  /**
   * triggerSelected and trigger_category_selected are different layouts.
   */
  public static final int triggerSelected = R.layout.view_holder_trigger_selected;
  public static final int TRIGGER_USER_ENTRY = R.layout.view_holder_trigger_user_entry;
}
