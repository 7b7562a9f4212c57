/*
 * Holds one constant per consumption layout, sorted alphabetically, and each is set to the
 * R.layout entry of the same name except for the date and error rows. ConsumptionReasonAddModel
 * returns view_holder_consumption_reason_add from getDefaultLayout, so renaming a field also means
 * changing callers like that one.
 */
package feature.consumption;

/**
 * Layouts of the consumption screens, under the names DataBinderMapperImpl uses. The date and error
 * rows have their own files, as the mood and craving screens have rows of the same name.
 */
public final class ConsumptionLayoutIds {
    /**
     * The fragment layouts put the screen name in two orders, consumption_fragment_ here and
     * fragment_consumption_ below, so a search by prefix finds only one of them.
     */
    public static final int consumption_fragment_reason_input = R.layout.consumption_fragment_reason_input;
    public static final int consumption_view_add_intake_button = R.layout.consumption_view_add_intake_button;
    public static final int consumption_view_substance_selector = R.layout.consumption_view_substance_selector;
    public static final int fragment_consumption_input = R.layout.fragment_consumption_input;
    public static final int view_holder_amount_input = R.layout.view_holder_amount_input;
    public static final int view_holder_consumption_header_spacer = R.layout.view_holder_consumption_header_spacer;
    public static final int view_holder_consumption_reason_action_add_custom = R.layout.view_holder_consumption_reason_action_add_custom;
    public static final int view_holder_consumption_reason_action_header = R.layout.view_holder_consumption_reason_action_header;
    /**
     * ConsumptionReasonAddModel sets onAddEntryClicked on this layout and throws on a full bind if
     * the layout lacks that variable.
     */
    public static final int view_holder_consumption_reason_add = R.layout.view_holder_consumption_reason_add;
    public static final int view_holder_consumption_reason_category_entry = R.layout.view_holder_consumption_reason_category_entry;
    public static final int view_holder_consumption_reason_category_header = R.layout.view_holder_consumption_reason_category_header;
    public static final int view_holder_consumption_reason_category_selected = R.layout.view_holder_consumption_reason_category_selected;
    public static final int view_holder_consumption_reason_headline = R.layout.view_holder_consumption_reason_headline;
    public static final int view_holder_consumption_reason_search_empty = R.layout.view_holder_consumption_reason_search_empty;
    public static final int view_holder_consumption_reason_search_header = R.layout.view_holder_consumption_reason_search_header;
    public static final int view_holder_consumption_reason_selected = R.layout.view_holder_consumption_reason_selected;
    public static final int view_holder_consumption_reason_user_entry = R.layout.view_holder_consumption_reason_user_entry;
    /**
     * The field name drops the consumption_ prefix that the resource name carries, so the field
     * name alone does not give the resource.
     */
    public static final int view_holder_date_input = R.layout.consumption_view_holder_date_input;
    public static final int view_holder_delivery_selector = R.layout.view_holder_delivery_selector;
    public static final int view_holder_empty_substance = R.layout.view_holder_empty_substance;
    /**
     * This row follows the date row: the field name leaves out the consumption_ prefix of its
     * resource.
     */
    public static final int view_holder_error_row = R.layout.consumption_view_holder_error_row;
    public static final int view_holder_substance_amount = R.layout.view_holder_substance_amount;
    public static final int view_holder_substance_selector = R.layout.view_holder_substance_selector;
}
