/*
 * Immutable snapshot of the reason picker that MoodReasonListController renders; only the two
 * category labels have no defaults.
 */
package feature.mood

import app.ui.mood.MoodReasonModel
import app.ui.mood.ReasonModel

data class MoodReasonInputViewState(
  val defaultCategories: List<MoodReasonModel> = emptyList(),
  val selectedEntries: List<ReasonModel> = emptyList(),
  val searchQuery: String = "",
  val searchResults: List<ReasonModel> = emptyList(),
  val userEnteredEntries: List<ReasonModel> = emptyList(),
  val userEnteredCategoryLabel: String,
  val lastEnteredEntries: List<ReasonModel> = emptyList(),
  val lastUsedCategoryLabel: String
) {
  /**
   * Any non-empty query switches the list to search results, even a single space.
   */
  val isSearching: Boolean
    get() = searchQuery.isNotEmpty()
}
