/*
 * Numbers the binding variables from 1 in alphabetical order, with 0 as _all, the data binding id
 * meaning every property. Models pass these ids to setVariable, which returns false when the bound
 * layout has no such variable.
 */
package feature.consumption;

/**
 * Ids of the binding variables of this module's layouts, as DataBinderMapperImpl names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int elements = 1;
    /**
     * BindingIds maps both item and reason to this id.
     */
    public static final int entry = 2;
    public static final int errorText = 3;
    public static final int help_body = 4;
    public static final int help_title = 5;
    public static final int image_res = 6;
    public static final int label = 7;
    public static final int listener = 8;
    /**
     * BindingIds maps both buttonClickListener and clickListener to this id.
     */
    public static final int onAddEntryClicked = 9;
    public static final int onAddItem = 10;
    public static final int onAddScheduleItem = 11;
    public static final int onDateClicked = 12;
    public static final int onDeleteEntryClicked = 13;
    public static final int onDeliveryMethodChanged = 14;
    public static final int onEntryClicked = 15;
    public static final int onRemoveEntryClicked = 16;
    public static final int onSelectorClicked = 17;
    public static final int onTimeClicked = 18;
    public static final int productSet = 19;
    public static final int selectorText = 20;
    public static final int timestamp = 21;
    public static final int trigger = 22;
    public static final int validate = 23;
}
