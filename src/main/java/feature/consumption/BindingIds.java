package feature.consumption;

/**
 * The binding variables of app.binding under the names the bindings read them; each is the BR id
 * the models of this module set.
 */
public final class BindingIds {
    public static final int buttonClickListener = BR.onAddEntryClicked;
    public static final int clickListener = BR.onAddEntryClicked;
    public static final int errorText = BR.errorText;
    public static final int formClickListener = BR.onSelectorClicked;
    public static final int inputClickListener = BR.onSelectorClicked;
    public static final int item = BR.entry;
    public static final int itemClickListener = BR.onEntryClicked;
    public static final int label = BR.label;
    public static final int onAddScheduleItem = BR.onAddScheduleItem;
    public static final int reason = BR.entry;
    public static final int reasonClickListener = BR.onRemoveEntryClicked;
    public static final int text = BR.selectorText;
    public static final int trigger = BR.trigger;
}
