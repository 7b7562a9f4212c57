/*
 * Immutable snapshot of the trigger input screen, where the two section labels are the only fields
 * without defaults.
 */
package feature.craving

import model.craving.TriggerCategoryModel
import model.craving.TriggerModel

data class CravingTriggerInputViewState(
  val defaultCategories: List<TriggerCategoryModel> = emptyList(),
  val selectedEntries: List<TriggerModel> = emptyList(),
  val searchQuery: String = "",
  val searchResults: List<TriggerModel> = emptyList(),
  val userEnteredEntries: List<TriggerModel> = emptyList(),
  val lastSelectedEntries: List<TriggerModel> = emptyList(),
  val userEnteredCategoryLabel: String,
  val lastSelectedEntriesLabel: String,
) {
  /**
   * Any non-empty query, even whitespace alone, counts as a search.
   */
  fun hasSearchQuery() = searchQuery.isNotEmpty()
}
