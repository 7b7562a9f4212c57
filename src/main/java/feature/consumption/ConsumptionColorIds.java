package feature.consumption;

/**
 * The two menus of the consumption input: for a new entry and for editing one.
 */
public final class ConsumptionColorIds {
    public static final int firstResId = R.menu.consumption_input_menu;
    public static final int secondResId = R.menu.consumption_edit_menu;
}
