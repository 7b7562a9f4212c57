package feature.consumption

import com.airbnb.epoxy.TypedEpoxyController
import model.ConsumptionEntry

class MoodReasonListController(
        val onCravingTriggerEntryClicked: (ConsumptionEntry) -> Unit,
        val onAddCustomTriggerClicked: () -> Unit,
        val onDeleteTriggerClicked: (ConsumptionEntry) -> Unit
) : TypedEpoxyController<ReasonInputViewState>() {
    /**
     * The spacer comes first in both modes. With a query, search results come before the action
     * rows; without one, the trigger lists do. The search branch prefixes its action ids, so those
     * rows get identities separate from the non-search ones.
     */
    override fun buildModels(data: ReasonInputViewState) {
        ConsumptionHeaderSpacerModel()
                .id("spacer")
                .addTo(this)

        if (data.hasSearchQuery()) {
            showResultList(data)

            ConsumptionReasonActionHeaderModel()
                    .id("search_available_actions")
                    .addTo(this)

            ConsumptionReasonActionAddCustomModel()
                    .id("search_add_custom_entry")
                    .clickListener { _, _, _, _ -> onAddCustomTriggerClicked() }
                    .addTo(this@MoodReasonListController)
        } else {
            showTriggerList(data)

            ConsumptionReasonActionHeaderModel()
                    .id("available_actions")
                    .addTo(this@MoodReasonListController)

            ConsumptionReasonActionAddCustomModel()
                    .id("add_custom_entry")
                    .clickListener { _, _, _, _ -> onAddCustomTriggerClicked() }
                    .addTo(this@MoodReasonListController)
        }
    }

    private fun showResultList(data: ReasonInputViewState) {
        ConsumptionReasonSearchHeaderModel()
                .id("search_result")
                .addTo(this)

        // An empty result shows a placeholder row, so the header never stands alone.
        if (data.getSearchResults().isEmpty()) {
            ConsumptionReasonSearchEmptyModel()
                    .id("empty_result")
                    .addTo(this)
        } else {
            data.getSearchResults().forEach {
                ConsumptionReasonUserEntryModel()
                        .id("result_" + it.category + "_" + it.label)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .setOnDeleteEntryClicked { model, _, _, _ -> onDeleteTriggerClicked(model.entry()) }
                        .addTo(this)
            }
        }
    }

    private fun showTriggerList(data: ReasonInputViewState) {
        // All selected entries share one model, and it is added only when the selection is not
        // empty.
        if (data.getSelectedEntries().isNotEmpty()) {
            ConsumptionReasonCategorySelectedModel()
                    .id("selected_entries")
                    .setElements(data.getSelectedEntries())
                    .setListener(object : ConsumptionEntryListener {
                        override fun onEntrySelected(entry: ConsumptionEntry) {
                            onCravingTriggerEntryClicked(entry)
                        }
                    })
                    .addTo(this)
        }

        // A category header is added only when its list has entries, so no empty sections appear.
        if (data.getUserEnteredEntries().isNotEmpty()) {
            ConsumptionReasonCategoryHeaderModel()
                    .id("user_entries")
                    .setLabel(data.getUserEnteredCategoryLabel())
                    .addTo(this)

            data.getUserEnteredEntries().forEach {
                ConsumptionReasonUserEntryModel()
                        .id(it.category + "_" + it.label)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .setOnDeleteEntryClicked { model, _, _, _ -> onDeleteTriggerClicked(model.entry()) }
                        .addTo(this)
            }
        }

        if (data.getLastEnteredEntries().isNotEmpty()) {
            ConsumptionReasonCategoryHeaderModel()
                    .id("last_used_header")
                    .setLabel(data.getLastUsedCategoryLabel())
                    .addTo(this)

            data.getLastEnteredEntries().forEach {
                ConsumptionReasonCategoryEntryModel()
                        .id("last_used_" + it.category + "_" + it.label)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .addTo(this)
            }
        }

        for (category in data.getDefaultCategories()) {
            ConsumptionReasonCategoryHeaderModel()
                    .id(category.label)
                    .setLabel(category.label)
                    .addTo(this)

            category.entries.forEach {
                ConsumptionReasonCategoryEntryModel()
                        .id(it.category + "_" + it.label)
                        .entry(it)
                        .setOnEntryClicked { model, _, _, _ -> onCravingTriggerEntryClicked(model.entry()) }
                        .addTo(this)
            }
        }
    }
}
