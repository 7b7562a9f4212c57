/*
 * Renders an Epoxy list for picking consumption reasons. It switches between search results and
 * the categorized trigger lists depending on whether the state has a search query. Every row
 * routes its clicks back through the three constructor callbacks, so selecting, adding a custom
 * entry and deleting are all handled by the caller. Each buildModels call rebuilds the whole list
 * from the given state, with ids keeping rows matched across rebuilds.
 */
package feature.consumption

import com.airbnb.epoxy.TypedEpoxyController
import model.ConsumptionEntry

class MoodReasonListController(
        val onCravingTriggerEntryClicked: (ConsumptionEntry) -> Unit,
        val onAddCustomTriggerClicked: () -> Unit,
        val onDeleteTriggerClicked: (ConsumptionEntry) -> Unit
) : TypedEpoxyController<ConsumptionReasonInputViewState>() {
    override fun buildModels(data: ConsumptionReasonInputViewState) {
        // The spacer is always the first row, whichever branch follows.
        ConsumptionHeaderSpacerModel()
                .id("spacer")
                .addTo(this)

        // Both branches end with the same action header and add-custom row, but with different
        // ids. Switching between search and browse therefore replaces those rows rather than
        // reusing them.
        if (data.hasSearchQuery) {
            showResultList(data)

            ConsumptionReasonActionHeaderModel()
                    .id("search_available_actions")
                    .addTo(this)

            ConsumptionReasonActionAddCustomModel()
                    .setIdSequence("search_add_custom_entry")
                    .clickListener { _, _, _, _ -> onAddCustomTriggerClicked() }
                    .addTo(this@MoodReasonListController)
        } else {
            showTriggerList(data)

            ConsumptionReasonActionHeaderModel()
                    .id("available_actions")
                    .addTo(this@MoodReasonListController)

            ConsumptionReasonActionAddCustomModel()
                    .setIdSequence("add_custom_entry")
                    .clickListener { _, _, _, _ -> onAddCustomTriggerClicked() }
                    .addTo(this@MoodReasonListController)
        }
    }

    private fun showResultList(data: ConsumptionReasonInputViewState) {
        ConsumptionReasonSearchHeaderModel()
                .id("search_result")
                .addTo(this)

        // An empty result list still shows the search header, followed by a single empty-state
        // row.
        if (data.searchResults.isEmpty()) {
            ConsumptionReasonSearchEmptyModel()
                    .id("empty_result")
                    .addTo(this)
        } else {
            data.searchResults.forEach {
                ConsumptionReasonUserEntryModel()
                        .idFromKey("result_" + it.category + "_" + it.name)
                        .entry(it)
                        .onEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .onDeleteEntryClicked { model, _, _, _ -> onDeleteTriggerClicked(model.entry()) }
                        .addTo(this)
            }
        }
    }

    private fun showTriggerList(data: ConsumptionReasonInputViewState) {
        // Selected entries are grouped into one model placed above every category. Picking one
        // there goes through the same click callback as any other row.
        if (data.selectedEntries.isNotEmpty()) {
            ConsumptionReasonCategorySelectedModel()
                    .idFromKey("selected_entries")
                    .setElements(data.selectedEntries)
                    .setListener(object : ConsumptionEntryListener {
                        override fun onEntrySelected(entry: ConsumptionEntry) {
                            onCravingTriggerEntryClicked(entry)
                        }
                    })
                    .addTo(this)
        }

        // User-entered entries are the only rows in the browse list that offer a delete action.
        // Their header appears only when at least one such entry exists.
        if (data.userEnteredEntries.isNotEmpty()) {
            ConsumptionReasonCategoryHeaderModel()
                    .idFromKey("user_entries")
                    .setLabel(data.userEnteredCategoryLabel)
                    .addTo(this)

            data.userEnteredEntries.forEach {
                ConsumptionReasonUserEntryModel()
                        .idFromKey(it.category + "_" + it.name)
                        .entry(it)
                        .onEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .onDeleteEntryClicked { model, _, _, _ -> onDeleteTriggerClicked(model.entry()) }
                        .addTo(this)
            }
        }

        if (data.lastEnteredEntries.isNotEmpty()) {
            ConsumptionReasonCategoryHeaderModel()
                    .idFromKey("last_used_header")
                    .setLabel(data.lastUsedCategoryLabel)
                    .addTo(this)

            data.lastEnteredEntries.forEach {
                // The "last_used_" prefix keeps these rows apart from the same entry's row in its
                // own category further down.
                ConsumptionReasonCategoryEntryModel()
                        .idFromKey("last_used_" + it.category + "_" + it.name)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .addTo(this)
            }
        }

        // Each default category is always shown as a header keyed by its label, followed by its
        // entries. These rows have no delete action.
        for (category in data.defaultCategories) {
            ConsumptionReasonCategoryHeaderModel()
                    .idFromKey(category.label)
                    .setLabel(category.label)
                    .addTo(this)

            category.entries.forEach {
                ConsumptionReasonCategoryEntryModel()
                        .idFromKey(it.category + "_" + it.name)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .addTo(this)
            }
        }
    }
}
