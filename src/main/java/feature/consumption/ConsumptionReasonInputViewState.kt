/*
 * Collects what the consumption reason input screen shows: preset categories, chosen entries, the
 * search query and its results, and user-entered and recent entries. The two category labels have
 * no default, so callers must always pass them.
 */
package feature.consumption

import model.ConsumptionEntry
import model.EntryCategory

data class ConsumptionReasonInputViewState(
    val defaultCategories: List<EntryCategory> = emptyList(),
    val selectedEntries: List<ConsumptionEntry> = emptyList(),
    val searchQuery: String = "",
    val searchResults: List<ConsumptionEntry> = emptyList(),
    val userEnteredEntries: List<ConsumptionEntry> = emptyList(),
    val userEnteredCategoryLabel: String,
    val lastEnteredEntries: List<ConsumptionEntry> = emptyList(),
    val lastUsedCategoryLabel: String,
) {
    /**
     * An empty query means no search is active.
     */
    val hasSearchQuery
        get() = searchQuery.isNotEmpty()
}
