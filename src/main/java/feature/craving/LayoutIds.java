/*
 * Aliases of the craving R.layout resources, each named in camelCase after its layout file. They
 * include the two fragments and some rows that CravingLayouts has no name for.
 */
package feature.craving;

/**
 * Layout resources of this module, under the names DataBinderMapperImpl uses.
 */
public final class LayoutIds {
  public static final int fragmentCravingInput = R.layout.fragment_craving_input;
  public static final int fragmentCravingTriggerInput = R.layout.fragment_craving_trigger_input;
  public static final int viewHolderCravingIntensityHeadline = R.layout.view_holder_craving_intensity_headline;
  public static final int viewHolderCravingIntensityScale = R.layout.view_holder_craving_intensity_scale;
  /**
   * Row of the trigger add button; CravingLayouts has no alias for it or for the trigger headline
   * below.
   */
  public static final int viewHolderCravingTriggerAdd = R.layout.view_holder_craving_trigger_add;
  public static final int viewHolderCravingTriggerHeadline = R.layout.view_holder_craving_trigger_headline;
  /**
   * The date input, error row and header spacer map to craving_ prefixed files, so their names
   * drop the prefix while the values keep it.
   */
  public static final int viewHolderDateInput = R.layout.craving_view_holder_date_input;
  public static final int viewHolderErrorRow = R.layout.craving_view_holder_error_row;
  public static final int viewHolderHeaderSpacer = R.layout.craving_view_holder_header_spacer;
  /**
   * The add-custom-trigger action row is also named only here.
   */
  public static final int viewHolderTriggerActionAddCustom = R.layout.view_holder_trigger_action_add_custom;
  public static final int viewHolderTriggerActionHeader = R.layout.view_holder_trigger_action_header;
  public static final int viewHolderTriggerCategoryEntry = R.layout.view_holder_trigger_category_entry;
  public static final int viewHolderTriggerCategoryHeader = R.layout.view_holder_trigger_category_header;
  public static final int viewHolderTriggerCategorySelected = R.layout.view_holder_trigger_category_selected;
  public static final int viewHolderTriggerSearchEmpty = R.layout.view_holder_trigger_search_empty;
  public static final int viewHolderTriggerSearchHeader = R.layout.view_holder_trigger_search_header;
  public static final int viewHolderTriggerSelected = R.layout.view_holder_trigger_selected;
  public static final int viewHolderTriggerUserEntry = R.layout.view_holder_trigger_user_entry;
}
