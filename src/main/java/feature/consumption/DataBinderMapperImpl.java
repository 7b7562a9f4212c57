/*
 * Connects this module's layouts to their binding classes for Android data binding. A layout id is
 * turned into a local code through layoutCodes, and getDataBinder then checks the root view's tag
 * against the single tag expected for that layout before constructing the matching binding.
 * getLayoutId goes the other way, from a tag to a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through BrIdLookup. collectDependencies hands back the
 * mappers of three other packages so their layouts resolve as well. The tables must list the same
 * layouts and tags, or the lookups disagree.
 */
package feature.consumption;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AddScheduleButtonBinding;
import app.binding.ButtonFrameBinding;
import app.binding.ButtonFrameClickBinding;
import app.binding.ClickConstraintBinding;
import app.binding.ConsumptionFormBinding;
import app.binding.ConsumptionReasonItemBinding;
import app.binding.ConstraintTextBinding;
import app.binding.CountTextBinding;
import app.binding.DatePickerItemBinding;
import app.binding.DetailItemBinding;
import app.binding.FrameBinding;
import app.binding.FrameLayoutBinding;
import app.binding.InputFormBinding;
import app.binding.ItemImageBinding;
import app.binding.ListScreenBinding;
import app.binding.SearchFieldBinding;
import app.binding.SpacerBinding;
import app.binding.TextBinding;
import app.binding.TextInputFormBinding;
import app.binding.TextInputItemBinding;
import app.binding.TriggerSearchBinding;
import app.binding.ViewHolderConsumptionReasonCategorySelectedBinding;
import app.binding.ViewHolderConsumptionReasonHeadlineBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id it lacks, so 9 yields "onAddEntryClicked" while
        // 24 yields null.
        return BrIdLookup.brNamesById.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized for the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Order is the base adapters of the data binding library, then Epoxy's data binding
        // mapper, then library.core.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new library.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key and getDataBinder
     * treats 0 as a layout that is not listed here; any code added must be positive and distinct
     * from the others.
     */
    private static final int LAYOUT_CONSUMPTIONFRAGMENTREASONINPUT = 1;

    private static final int LAYOUT_CONSUMPTIONVIEWADDINTAKEBUTTON = 2;

    private static final int LAYOUT_CONSUMPTIONVIEWSUBSTANCESELECTOR = 3;

    private static final int LAYOUT_FRAGMENTCONSUMPTIONINPUT = 4;

    private static final int LAYOUT_VIEWHOLDERAMOUNTINPUT = 5;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONHEADERSPACER = 6;

    /**
     * Code of the default layout of ConsumptionReasonActionAddCustomModel, whose binding must
     * declare the onAddEntryClicked variable that model sets.
     */
    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONADDCUSTOM = 7;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONHEADER = 8;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONADD = 9;

    /**
     * Codes follow the alphabetical order of the layout names; the order has no effect on lookups
     * as long as each code is unique.
     */
    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYENTRY = 10;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYHEADER = 11;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYSELECTED = 12;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONHEADLINE = 13;

    /**
     * Code of the layout that ConsumptionReasonSearchEmptyModel uses; the header layout of
     * ConsumptionReasonSearchHeaderModel has the next code.
     */
    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHEMPTY = 14;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHHEADER = 15;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONSELECTED = 16;

    private static final int LAYOUT_VIEWHOLDERCONSUMPTIONREASONUSERENTRY = 17;

    private static final int LAYOUT_VIEWHOLDERDATEINPUT = 18;

    private static final int LAYOUT_VIEWHOLDERDELIVERYSELECTOR = 19;

    private static final int LAYOUT_VIEWHOLDEREMPTYSUBSTANCE = 20;

    private static final int LAYOUT_VIEWHOLDERERRORROW = 21;

    private static final int LAYOUT_VIEWHOLDERSUBSTANCEAMOUNT = 22;

    /**
     * Highest code; layoutCodes and sKeys are both given an initial capacity of 23 to match.
     */
    private static final int LAYOUT_VIEWHOLDERSUBSTANCESELECTOR = 23;

    /**
     * Keyed by layout resource id, giving each layout of this module its local code; ids of other
     * modules are absent.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(23);

    static {
        // Each put pairs a ConsumptionLayoutIds value with its code; a layout left out here gets 0
        // from the lookup, so getDataBinder returns null for it even if a case exists.
        layoutCodes.put(ConsumptionLayoutIds.consumption_fragment_reason_input, LAYOUT_CONSUMPTIONFRAGMENTREASONINPUT);
        layoutCodes.put(ConsumptionLayoutIds.consumption_view_add_intake_button, LAYOUT_CONSUMPTIONVIEWADDINTAKEBUTTON);
        layoutCodes.put(ConsumptionLayoutIds.consumption_view_substance_selector, LAYOUT_CONSUMPTIONVIEWSUBSTANCESELECTOR);
        layoutCodes.put(ConsumptionLayoutIds.fragment_consumption_input, LAYOUT_FRAGMENTCONSUMPTIONINPUT);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_amount_input, LAYOUT_VIEWHOLDERAMOUNTINPUT);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_header_spacer, LAYOUT_VIEWHOLDERCONSUMPTIONHEADERSPACER);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_action_add_custom, LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONADDCUSTOM);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_action_header, LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONHEADER);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_add, LAYOUT_VIEWHOLDERCONSUMPTIONREASONADD);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_category_entry, LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYENTRY);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_category_header, LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYHEADER);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_category_selected, LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYSELECTED);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_headline, LAYOUT_VIEWHOLDERCONSUMPTIONREASONHEADLINE);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_search_empty, LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHEMPTY);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_search_header, LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHHEADER);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_selected, LAYOUT_VIEWHOLDERCONSUMPTIONREASONSELECTED);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_consumption_reason_user_entry, LAYOUT_VIEWHOLDERCONSUMPTIONREASONUSERENTRY);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_date_input, LAYOUT_VIEWHOLDERDATEINPUT);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_delivery_selector, LAYOUT_VIEWHOLDERDELIVERYSELECTOR);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_empty_substance, LAYOUT_VIEWHOLDEREMPTYSUBSTANCE);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_error_row, LAYOUT_VIEWHOLDERERRORROW);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_substance_amount, LAYOUT_VIEWHOLDERSUBSTANCEAMOUNT);
        layoutCodes.put(ConsumptionLayoutIds.view_holder_substance_selector, LAYOUT_VIEWHOLDERSUBSTANCESELECTOR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the id of view_holder_error_row gives 21, while a layout id from another
        // module gives 0 and the method falls through to null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A positive code means the layout is listed in layoutCodes.
        if(localizedLayoutId > 0) {
            // The root view's tag has to match the layout the caller asked for; the binding is
            // chosen only after both agree.
            final Object tag = view.getTag();
            if(tag == null) {
                // A listed layout whose root has no tag cannot be matched, so this throws rather
                // than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case follows one pattern: the tag must equal "layout/", the layout name and
                // "_0" exactly, and any other tag throws an IllegalArgumentException naming the
                // layout and the tag received.
                case  LAYOUT_CONSUMPTIONFRAGMENTREASONINPUT: {
                    if ("layout/consumption_fragment_reason_input_0".equals(tag)) {
                        // The binding class name does not follow the layout name; this layout is
                        // bound by TriggerSearchBinding.
                        return new TriggerSearchBinding(component, view);
                    }
                    // Reached only when the tag differs; the message includes the received tag to
                    // show which variant was inflated.
                    throw new IllegalArgumentException("The tag for consumption_fragment_reason_input is invalid. Received: " + tag);
                }
                // The add-intake-button layout is bound by AddScheduleButtonBinding.
                case  LAYOUT_CONSUMPTIONVIEWADDINTAKEBUTTON: {
                    if ("layout/consumption_view_add_intake_button_0".equals(tag)) {
                        return new AddScheduleButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for consumption_view_add_intake_button is invalid. Received: " + tag);
                }
                case  LAYOUT_CONSUMPTIONVIEWSUBSTANCESELECTOR: {
                    if ("layout/consumption_view_substance_selector_0".equals(tag)) {
                        // consumption_view_substance_selector is bound by ConsumptionFormBinding,
                        // while view_holder_substance_selector further down gets
                        // TextInputItemBinding; the two layout names differ only in prefix.
                        return new ConsumptionFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for consumption_view_substance_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONSUMPTIONINPUT: {
                    if ("layout/fragment_consumption_input_0".equals(tag)) {
                        // The fragment layout fragment_consumption_input is bound by
                        // ListScreenBinding, a class from app.binding.
                        return new ListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consumption_input is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERAMOUNTINPUT: {
                    if ("layout/view_holder_amount_input_0".equals(tag)) {
                        // The amount input layout gets InputFormBinding, and
                        // view_holder_substance_amount below gets TextInputFormBinding.
                        return new InputFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_amount_input is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONHEADERSPACER: {
                    if ("layout/view_holder_consumption_header_spacer_0".equals(tag)) {
                        // The header spacer layout is bound by SpacerBinding.
                        return new SpacerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_header_spacer is invalid. Received: " + tag);
                }
                // Example: the default layout of ConsumptionReasonActionAddCustomModel maps to
                // code 7, and with tag "layout/view_holder_consumption_reason_action_add_custom_0"
                // this returns a ButtonFrameBinding, which receives that model's click listener.
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONADDCUSTOM: {
                    if ("layout/view_holder_consumption_reason_action_add_custom_0".equals(tag)) {
                        return new ButtonFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_action_add_custom is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONACTIONHEADER: {
                    if ("layout/view_holder_consumption_reason_action_header_0".equals(tag)) {
                        // The reason action header layout is bound by ClickConstraintBinding.
                        return new ClickConstraintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_action_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONADD: {
                    if ("layout/view_holder_consumption_reason_add_0".equals(tag)) {
                        // ButtonFrameClickBinding serves this layout, distinct from the
                        // ButtonFrameBinding of the add-custom case above.
                        return new ButtonFrameClickBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_add is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYENTRY: {
                    if ("layout/view_holder_consumption_reason_category_entry_0".equals(tag)) {
                        // Category entries are bound by ItemImageBinding.
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_category_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYHEADER: {
                    if ("layout/view_holder_consumption_reason_category_header_0".equals(tag)) {
                        // Category headers are bound by TextBinding.
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_category_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONCATEGORYSELECTED: {
                    if ("layout/view_holder_consumption_reason_category_selected_0".equals(tag)) {
                        // One of two layouts here whose binding class is named after the layout
                        // itself; the headline case below is the other.
                        return new ViewHolderConsumptionReasonCategorySelectedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_category_selected is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONHEADLINE: {
                    if ("layout/view_holder_consumption_reason_headline_0".equals(tag)) {
                        return new ViewHolderConsumptionReasonHeadlineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_headline is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHEMPTY: {
                    if ("layout/view_holder_consumption_reason_search_empty_0".equals(tag)) {
                        // ConsumptionReasonSearchEmptyModel's layout gets FrameLayoutBinding, not
                        // the FrameBinding used for view_holder_empty_substance.
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_search_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONSEARCHHEADER: {
                    if ("layout/view_holder_consumption_reason_search_header_0".equals(tag)) {
                        // The layout of ConsumptionReasonSearchHeaderModel is bound by
                        // ConstraintTextBinding.
                        return new ConstraintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_search_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONSELECTED: {
                    if ("layout/view_holder_consumption_reason_selected_0".equals(tag)) {
                        // The selected-reason layout is bound by ConsumptionReasonItemBinding.
                        return new ConsumptionReasonItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_selected is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERCONSUMPTIONREASONUSERENTRY: {
                    if ("layout/view_holder_consumption_reason_user_entry_0".equals(tag)) {
                        // User entries are bound by DetailItemBinding.
                        return new DetailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_consumption_reason_user_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERDATEINPUT: {
                    if ("layout/view_holder_date_input_0".equals(tag)) {
                        // The date input layout is bound by DatePickerItemBinding.
                        return new DatePickerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_date_input is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERDELIVERYSELECTOR: {
                    if ("layout/view_holder_delivery_selector_0".equals(tag)) {
                        // The delivery selector layout is bound by SearchFieldBinding.
                        return new SearchFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_delivery_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDEREMPTYSUBSTANCE: {
                    if ("layout/view_holder_empty_substance_0".equals(tag)) {
                        // The empty substance layout is bound by FrameBinding.
                        return new FrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_empty_substance is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERERRORROW: {
                    if ("layout/view_holder_error_row_0".equals(tag)) {
                        // The error row layout is bound by CountTextBinding.
                        return new CountTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_error_row is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERSUBSTANCEAMOUNT: {
                    if ("layout/view_holder_substance_amount_0".equals(tag)) {
                        return new TextInputFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_substance_amount is invalid. Received: " + tag);
                }
                // Last of the 23 cases, one per code; a code with no case would leave the switch
                // and reach the final null.
                case  LAYOUT_VIEWHOLDERSUBSTANCESELECTOR: {
                    if ("layout/view_holder_substance_selector_0".equals(tag)) {
                        return new TextInputItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_substance_selector is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id without a local code.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the value meaning no layout, without touching the HashMap.
        if (tag == null) {
            return 0;
        }
        // The first call loads InnerLayoutIdLookup and fills sKeys, as a nested class is
        // initialised only on first use. Example: "layout/view_holder_date_input_0" gives the id
        // of view_holder_date_input, while an unknown tag finds no entry and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload takes the several root views of one layout; a null or empty array returns
        // null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same code lookup as the single-view overload, with the same meaning for 0.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a listed layout whose first root has no tag
                // throws.
                throw new RuntimeException("view must have a tag");
            }
            // No layout is listed in this switch, so every path past the tag check ends in null,
            // whichever layout id was passed.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Holds the tag-to-id table in its own class so it is built only when getLayoutId first needs
     * it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The keys must match the tags compared in getDataBinder exactly, or a tag that binds
         * there is unknown here.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(23);

        static {
            // Each entry pairs a tag with its layout id; a tag missing here makes getLayoutId
            // return 0.
            sKeys.put("layout/consumption_fragment_reason_input_0", ConsumptionLayoutIds.consumption_fragment_reason_input);
            sKeys.put("layout/consumption_view_add_intake_button_0", ConsumptionLayoutIds.consumption_view_add_intake_button);
            sKeys.put("layout/consumption_view_substance_selector_0", ConsumptionLayoutIds.consumption_view_substance_selector);
            sKeys.put("layout/fragment_consumption_input_0", ConsumptionLayoutIds.fragment_consumption_input);
            sKeys.put("layout/view_holder_amount_input_0", ConsumptionLayoutIds.view_holder_amount_input);
            sKeys.put("layout/view_holder_consumption_header_spacer_0", ConsumptionLayoutIds.view_holder_consumption_header_spacer);
            sKeys.put("layout/view_holder_consumption_reason_action_add_custom_0", ConsumptionLayoutIds.view_holder_consumption_reason_action_add_custom);
            sKeys.put("layout/view_holder_consumption_reason_action_header_0", ConsumptionLayoutIds.view_holder_consumption_reason_action_header);
            sKeys.put("layout/view_holder_consumption_reason_add_0", ConsumptionLayoutIds.view_holder_consumption_reason_add);
            sKeys.put("layout/view_holder_consumption_reason_category_entry_0", ConsumptionLayoutIds.view_holder_consumption_reason_category_entry);
            sKeys.put("layout/view_holder_consumption_reason_category_header_0", ConsumptionLayoutIds.view_holder_consumption_reason_category_header);
            sKeys.put("layout/view_holder_consumption_reason_category_selected_0", ConsumptionLayoutIds.view_holder_consumption_reason_category_selected);
            sKeys.put("layout/view_holder_consumption_reason_headline_0", ConsumptionLayoutIds.view_holder_consumption_reason_headline);
            sKeys.put("layout/view_holder_consumption_reason_search_empty_0", ConsumptionLayoutIds.view_holder_consumption_reason_search_empty);
            sKeys.put("layout/view_holder_consumption_reason_search_header_0", ConsumptionLayoutIds.view_holder_consumption_reason_search_header);
            sKeys.put("layout/view_holder_consumption_reason_selected_0", ConsumptionLayoutIds.view_holder_consumption_reason_selected);
            sKeys.put("layout/view_holder_consumption_reason_user_entry_0", ConsumptionLayoutIds.view_holder_consumption_reason_user_entry);
            sKeys.put("layout/view_holder_date_input_0", ConsumptionLayoutIds.view_holder_date_input);
            sKeys.put("layout/view_holder_delivery_selector_0", ConsumptionLayoutIds.view_holder_delivery_selector);
            sKeys.put("layout/view_holder_empty_substance_0", ConsumptionLayoutIds.view_holder_empty_substance);
            sKeys.put("layout/view_holder_error_row_0", ConsumptionLayoutIds.view_holder_error_row);
            sKeys.put("layout/view_holder_substance_amount_0", ConsumptionLayoutIds.view_holder_substance_amount);
            // Last of 23 tags, one per layout in layoutCodes.
            sKeys.put("layout/view_holder_substance_selector_0", ConsumptionLayoutIds.view_holder_substance_selector);
        }
    }
    /**
     * Table of variable names built on first use, read only by convertBrIdToString.
     */
    private static class BrIdLookup {

        /**
         * Sized for the 24 ids, 0 to 23, put below.
         */
        static final SparseArray<String> brNamesById = new SparseArray<>(24);

        static {
            // Id 0 has the name "_all"; the remaining names follow in alphabetical order, one per
            // id.
            brNamesById.put(0, "_all");
            brNamesById.put(1, "elements");
            brNamesById.put(2, "entry");
            brNamesById.put(3, "errorText");
            brNamesById.put(4, "help_body");
            brNamesById.put(5, "help_title");
            brNamesById.put(6, "image_res");
            brNamesById.put(7, "label");
            brNamesById.put(8, "listener");
            // onAddEntryClicked is the variable name that ConsumptionReasonActionAddCustomModel
            // sets through BR.onAddEntryClicked.
            brNamesById.put(9, "onAddEntryClicked");
            brNamesById.put(10, "onAddItem");
            brNamesById.put(11, "onAddScheduleItem");
            brNamesById.put(12, "onDateClicked");
            brNamesById.put(13, "onDeleteEntryClicked");
            brNamesById.put(14, "onDeliveryMethodChanged");
            brNamesById.put(15, "onEntryClicked");
            brNamesById.put(16, "onRemoveEntryClicked");
            brNamesById.put(17, "onSelectorClicked");
            brNamesById.put(18, "onTimeClicked");
            brNamesById.put(19, "productSet");
            brNamesById.put(20, "selectorText");
            brNamesById.put(21, "timestamp");
            brNamesById.put(22, "trigger");
            // Highest id; convertBrIdToString returns null for anything above it.
            brNamesById.put(23, "validate");
        }
    }
}
