/*
 * Aliases of R.id values, so the consumption code names its views, menu items and navigation graph
 * through one class. Most aliases carry the id's own name. The menu items, pickers and graph map
 * to differently spelled snake_case ids.
 */
package feature.consumption;

/**
 * View, menu item and navigation ids of the consumption screens.
 */
public final class ResourceIds {
    public static final int arrowIcon = R.id.arrowIcon;
    public static final int button = R.id.button;
    /**
     * cancelItem, helpItem and saveItem map to the consumption_ prefixed menu ids; compare clicked
     * menu item ids against these.
     */
    public static final int cancelItem = R.id.consumption_cancel;
    public static final int captionText = R.id.captionText;
    public static final int constraintTextView = R.id.constraintTextView;
    /**
     * consumptionGraph and navGraph below hold the same id, so either name works in navigation
     * calls.
     */
    public static final int consumptionGraph = R.id.consumption_graph;
    /**
     * datePicker and timePicker map to the snake_case picker ids.
     */
    public static final int datePicker = R.id.date_picker;
    public static final int detailView = R.id.detailView;
    public static final int divider = R.id.divider;
    public static final int firstInputEdit = R.id.firstInputEdit;
    public static final int firstInputLayout = R.id.firstInputLayout;
    public static final int helpItem = R.id.consumption_help;
    public static final int iconView = R.id.iconView;
    public static final int inputEditText = R.id.inputEditText;
    public static final int inputLayout = R.id.inputLayout;
    public static final int inputTitle = R.id.inputTitle;
    public static final int inputView = R.id.inputView;
    public static final int labelText = R.id.labelText;
    public static final int messageText = R.id.messageText;
    public static final int navGraph = R.id.consumption_graph;
    public static final int recyclerView = R.id.recyclerView;
    public static final int saveItem = R.id.consumption_save;
    public static final int searchInputField = R.id.searchInputField;
    public static final int searchInputLayout = R.id.searchInputLayout;
    public static final int searchView = R.id.searchView;
    public static final int secondInputEdit = R.id.secondInputEdit;
    public static final int secondInputLayout = R.id.secondInputLayout;
    public static final int separator = R.id.separator;
    public static final int text = R.id.text;
    public static final int timePicker = R.id.time_picker;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
    public static final int triggerList = R.id.triggerList;
}
