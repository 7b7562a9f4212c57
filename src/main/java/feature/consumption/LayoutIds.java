/*
 * Compile-time aliases for the consumption layout ids, so callers can use short names. Most values
 * come from ConsumptionLayoutIds, and the two dialog layouts come straight from R.layout.
 */
package feature.consumption;

/**
 * Layouts of the consumption screens under the short names the models, views and fragments use.
 */
public final class LayoutIds {
    public static final int CONSUMPTION_FRAGMENT_REASON_INPUT = ConsumptionLayoutIds.consumption_fragment_reason_input;
    public static final int CONSUMPTION_REASON_HEADLINE = ConsumptionLayoutIds.view_holder_consumption_reason_headline;
    public static final int DATE_INPUT = ConsumptionLayoutIds.view_holder_date_input;
    public static final int ERROR_ROW = ConsumptionLayoutIds.view_holder_error_row;
    public static final int consumptionInput = ConsumptionLayoutIds.fragment_consumption_input;
    public static final int consumption_header_spacer = ConsumptionLayoutIds.view_holder_consumption_header_spacer;
    public static final int consumption_reason_action_header = ConsumptionLayoutIds.view_holder_consumption_reason_action_header;
    public static final int consumption_reason_selected = ConsumptionLayoutIds.view_holder_consumption_reason_selected;
    public static final int consumption_reason_user_entry = ConsumptionLayoutIds.view_holder_consumption_reason_user_entry;
    /**
     * The date and time dialogs read R.layout directly, unlike the rows around them.
     */
    public static final int dateSelection = R.layout.consumption_dialog_date_selection;
    public static final int reasonForm = ConsumptionLayoutIds.consumption_view_substance_selector;
    /**
     * searchField points at the delivery selector row and reasonForm at the substance selector
     * view, so these alias names do not follow the layout names.
     */
    public static final int searchField = ConsumptionLayoutIds.view_holder_delivery_selector;
    public static final int timeSelection = R.layout.consumption_dialog_time_selection;
    public static final int viewHolderSubstanceSelector = ConsumptionLayoutIds.view_holder_substance_selector;
    public static final int view_input_form = ConsumptionLayoutIds.view_holder_substance_amount;
}
