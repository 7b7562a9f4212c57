/*
 * Aliases of R.string values for the consumption screens. Several names share one resource, so
 * editing that string changes every text that uses any of its names.
 */
package feature.consumption;

/**
 * Texts of the consumption screens and their dialogs.
 */
public final class StringIds {
    public static final int HINT = R.string.consumption_reason_add_hint;
    /**
     * NEGATIVE_BUTTON, addEntryNegative, cancel and negative all hold consumption_dialog_cancel.
     * POSITIVE_BUTTON and addEntryPositive both hold consumption_add_confirm, while positive holds
     * consumption_dialog_ok.
     */
    public static final int NEGATIVE_BUTTON = R.string.consumption_dialog_cancel;
    public static final int POSITIVE_BUTTON = R.string.consumption_add_confirm;
    public static final int TITLE = R.string.consumption_reason_add_title;
    public static final int addEntryNegative = R.string.consumption_dialog_cancel;
    public static final int addEntryPositive = R.string.consumption_add_confirm;
    public static final int addEntryTitle = R.string.consumption_delivery_add_title;
    public static final int cancel = R.string.consumption_dialog_cancel;
    public static final int deleteConfirm = R.string.consumption_delete_confirm;
    public static final int deleteMessage = R.string.consumption_delete_message;
    public static final int deleteTitle = R.string.consumption_delete_title;
    public static final int helpBody = R.string.consumption_help_body;
    public static final int helpTitle = R.string.consumption_help_title;
    public static final int helpVideoUrl = R.string.consumption_help_video_url;
    /**
     * hint and title are the substance-add texts, while HINT and TITLE above are the reason-add
     * ones; the names differ only in case.
     */
    public static final int hint = R.string.consumption_substance_add_hint;
    public static final int inputError = R.string.consumption_input_error;
    public static final int inputTitle = R.string.consumption_delivery_add_hint;
    public static final int negative = R.string.consumption_dialog_cancel;
    public static final int positive = R.string.consumption_dialog_ok;
    public static final int title = R.string.consumption_substance_add_title;
    public static final int toolbarTitle = R.string.consumption_toolbar_title;
}
