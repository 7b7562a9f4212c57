/*
 * Turns a CravingTriggerInputViewState into an Epoxy list that shows search results when a query
 * is present and the browsable trigger list otherwise. The three constructor lambdas are its only
 * outlets. Entry taps in every section call onCravingTriggerEntryClicked, delete taps on
 * user-entered or search-result rows call onDeleteTriggerClicked, and the add-custom row calls
 * onAddCustomTriggerClicked. Each build depends on the passed state alone.
 */
package feature.craving

import com.airbnb.epoxy.TypedEpoxyController
import model.craving.TriggerModel

class CravingTriggerListController(
  val onCravingTriggerEntryClicked: (TriggerModel) -> Unit,
  val onAddCustomTriggerClicked: () -> Unit,
  val onDeleteTriggerClicked: (TriggerModel) -> Unit
) : TypedEpoxyController<CravingTriggerInputViewState>() {
  /**
   * A spacer always comes first, and the action header and add-custom row always come last. In
   * search mode their ids carry a search_ prefix, so Epoxy treats them as distinct from the
   * browse-mode models.
   */
  override fun buildModels(data: CravingTriggerInputViewState) {
    HeaderSpacerBindingModel()
      .id("spacer")
      .addTo(this)

    if (data.hasSearchQuery()) {
      showResultList(data)

      TriggerActionHeaderBindingModel()
        .id("search_available_actions")
        .addTo(this)

      CravingTriggerActionAddCustomModel()
        .id("search_add_custom_entry")
        .setOnAddEntryClicked { _, _, _, _ -> onAddCustomTriggerClicked() }
        .addTo(this)
    } else {
      showTriggerList(data)

      TriggerActionHeaderBindingModel()
        .id("available_actions")
        .addTo(this)

      CravingTriggerActionAddCustomModel()
        .id("add_custom_entry")
        .setOnAddEntryClicked { _, _, _, _ -> onAddCustomTriggerClicked() }
        .addTo(this)
    }
  }

  /**
   * The browse order is selected entries, user-entered entries, recently selected entries, then
   * each default category. The first three are skipped entirely when empty, but every default
   * category gets a header even if it has no triggers.
   */
  private fun showTriggerList(data: CravingTriggerInputViewState) {
    if (data.selectedEntries.isNotEmpty()) {
      TriggerCategorySelectedBindingModel()
        .id("selected_entries")
        .elements(data.selectedEntries)
        .categoryListener(object : CravingEntryClickListener {
          public override fun onEntryClick(entry: TriggerModel) {
            onCravingTriggerEntryClicked(entry)
          }
        })
        .addTo(this)
    }

    if (data.userEnteredEntries.isNotEmpty()) {
      TriggerCategoryHeaderBindingModel()
        .id("user_entries")
        .label(data.userEnteredCategoryLabel)
        .addTo(this)
      // Each row is keyed by name and category, and its delete tap passes the bound entry to
      // onDeleteTriggerClicked.
      for (userTriggerEntry in data.userEnteredEntries) {
        TriggerUserEntryBindingModel()
          .id("${userTriggerEntry.name}_${userTriggerEntry.category}")
          .setEntry(userTriggerEntry)
          .setOnEntryClickListener { model, parentView, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .setOnDeleteEntryClickListener { model, _, _, _ ->
            onDeleteTriggerClicked(model.entry)
          }
          .addTo(this)
      }
    }

    if (data.lastSelectedEntries.isNotEmpty()) {
      showLastUsedTriggerList(data.lastSelectedEntriesLabel, data.lastSelectedEntries)
    }

    for (category in data.defaultCategories) {
      TriggerCategoryHeaderBindingModel()
        .id(category.name)
        .label(category.name)
        .addTo(this)
      for (trigger in category.triggerModels) {
        TriggerCategoryEntryBindingModel()
          .id("${trigger.name}_${trigger.category}")
          .entry(trigger)
          .entryClickListener { model, _, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .addTo(this)
      }
    }
  }

  /**
   * Shows a results header, then either one empty-state row or one deletable row per result. The
   * result_ id prefix keeps these rows apart from browse-mode user-entry ids.
   */
  private fun showResultList(data: CravingTriggerInputViewState) {
    TriggerSearchHeaderModel()
      .id("search_result")
      .addTo(this)
    if (data.searchResults.isEmpty()) {
      TriggerSearchEmptyBindingModel()
        .id("empty_result")
        .addTo(this)
    } else {
      for (userTriggerEntry in data.searchResults) {
        TriggerUserEntryBindingModel()
          .id("result_${userTriggerEntry.name}_${userTriggerEntry.category}")
          .setEntry(userTriggerEntry)
          .setOnEntryClickListener { model, parentView, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .setOnDeleteEntryClickListener { model, _, _, _ ->
            onDeleteTriggerClicked(model.entry)
          }
          .addTo(this)
      }
    }
  }

  /**
   * Recent entries render like default-category rows with no delete action. The last_selected_ id
   * prefix lets the same entry also appear under its category.
   */
  private fun showLastUsedTriggerList(label: String, entries: List<TriggerModel>) {
    TriggerCategoryHeaderBindingModel()
      .id("last_selected_entries")
      .label(label)
      .addTo(this)
    for (entry in entries) {
      TriggerCategoryEntryBindingModel()
        .id("last_selected_${entry.name}_${entry.category}")
        .entry(entry)
        .entryClickListener { model, _, _, _ ->
          onCravingTriggerEntryClicked(model.entry)
        }
        .addTo(this)
    }
  }
}
