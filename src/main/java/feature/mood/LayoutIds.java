/*
 * Aliases of the mood R.layout resources. Most layouts have two names holding the same int: a
 * camelCase one after the file and a shorter one in another style. Callers using either name match
 * the same layout, but repointing one name leaves its twin on the old layout.
 */
package feature.mood;

/**
 * Layouts of the mood screens, under the names the mapper, the models and the fragments use.
 */
public final class LayoutIds {
  /**
   * The input fragment, the date input and the reason-add row have only the long name.
   */
  public static final int fragmentMoodInput = R.layout.fragment_mood_input;
  public static final int fragmentMoodReasonInput = R.layout.fragment_mood_reason_input;
  /**
   * Same layout as fragmentMoodReasonInput.
   */
  public static final int moodReasonInput = R.layout.fragment_mood_reason_input;
  /**
   * Unlike the craving module, the date input, error row and header spacer here use unprefixed
   * layout files.
   */
  public static final int viewHolderDateInput = R.layout.view_holder_date_input;
  public static final int viewHolderErrorRow = R.layout.view_holder_error_row;
  public static final int errorRow = R.layout.view_holder_error_row;
  public static final int viewHolderHeaderSpacer = R.layout.view_holder_header_spacer;
  public static final int headerSpacer = R.layout.view_holder_header_spacer;
  public static final int viewHolderMoodReasonAdd = R.layout.view_holder_mood_reason_add;
  public static final int viewHolderMoodReasonHeadline = R.layout.view_holder_mood_reason_headline;
  public static final int moodReasonHeadline = R.layout.view_holder_mood_reason_headline;
  public static final int viewHolderMoodSelector = R.layout.view_holder_mood_selector;
  /**
   * Short names mix camelCase, upper snake case and lower snake case. When looking for users of a
   * layout, search by value rather than by one naming pattern.
   */
  public static final int mood_selector = R.layout.view_holder_mood_selector;
  public static final int viewHolderReasonActionAddCustom = R.layout.view_holder_reason_action_add_custom;
  public static final int reasonActionAddCustom = R.layout.view_holder_reason_action_add_custom;
  public static final int viewHolderReasonActionHeader = R.layout.view_holder_reason_action_header;
  public static final int reasonActionHeader = R.layout.view_holder_reason_action_header;
  public static final int viewHolderReasonCategoryEntry = R.layout.view_holder_reason_category_entry;
  /**
   * REASON_CATEGORY_ENTRY and the other upper-case names hold the same ids as their viewHolder
   * twins.
   */
  public static final int REASON_CATEGORY_ENTRY = R.layout.view_holder_reason_category_entry;
  public static final int viewHolderReasonCategoryHeader = R.layout.view_holder_reason_category_header;
  public static final int REASON_CATEGORY_HEADER = R.layout.view_holder_reason_category_header;
  public static final int viewHolderReasonCategorySelected = R.layout.view_holder_reason_category_selected;
  public static final int REASON_CATEGORY_SELECTED = R.layout.view_holder_reason_category_selected;
  public static final int viewHolderReasonSearchEmpty = R.layout.view_holder_reason_search_empty;
  public static final int REASON_SEARCH_EMPTY = R.layout.view_holder_reason_search_empty;
  public static final int viewHolderReasonSearchHeader = R.layout.view_holder_reason_search_header;
  public static final int reason_search_header = R.layout.view_holder_reason_search_header;
  public static final int viewHolderReasonSelected = R.layout.view_holder_reason_selected;
  public static final int reason_selected = R.layout.view_holder_reason_selected;
  public static final int viewHolderReasonUserEntry = R.layout.view_holder_reason_user_entry;
  public static final int reason_user_entry = R.layout.view_holder_reason_user_entry;
}
