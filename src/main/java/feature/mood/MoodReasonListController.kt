/*
 * Turns a MoodReasonInputViewState into the Epoxy list for picking mood reasons and forwards taps
 * to the three callbacks passed in. buildModels always starts with a spacer. It then shows either
 * the search results or the selected, user-entered, last-used and default category sections,
 * depending on isSearching. It always ends with an action header and an add-custom row. Model ids
 * must stay distinct within one build so that Epoxy can diff successive states.
 */
package feature.mood

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.mood.ReasonModel

class MoodReasonListController(
  val onCravingTriggerEntryClicked: (ReasonModel) -> Unit,
  val onAddCustomTriggerClicked: () -> Unit,
  val onDeleteTriggerClicked: (ReasonModel) -> Unit
) : TypedEpoxyController<MoodReasonInputViewState>() {

  private fun showResultList(data: MoodReasonInputViewState) {
    ReasonSearchHeaderModel()
      .id("search_result")
      .addTo(this)

    if (data.searchResults.isEmpty()) {
      ReasonSearchEmptyModel()
        .id("empty_result")
        .addTo(this)
    } else {
      // The result_ prefix keeps these ids apart from the same entries' ids in the non-search
      // list, so Work in category Stress gives result_Work_Stress.
      data.searchResults.forEach { entry ->
        ReasonUserEntryModel()
          .setIdText("result_${entry.name}_${entry.category}")
          .setEntry(entry)
          .setOnEntryClicked { model, _, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .setOnDeleteEntryClicked { model, _, _, _ ->
            onDeleteTriggerClicked(model.entry)
          }
          .addTo(this)
      }
    }
  }

  /**
   * Sections come in a fixed order: selected, user-entered, last-used, then each default category.
   * An empty list adds nothing, but each default category still gets its header.
   */
  private fun showTriggerList(data: MoodReasonInputViewState) {
    if (data.selectedEntries.isNotEmpty()) {
      // All selected entries render as one model with a listener adapter rather than as one row
      // each.
      ReasonCategorySelectedModel()
        .idSequence("selected_entries")
        .setElements(data.selectedEntries)
        .setListener(
          object : EntryClickListener {
            override fun onEntryClicked(entry: ReasonModel) {
              onCravingTriggerEntryClicked(entry)
            }
          }
        )
        .addTo(this)
    }

    if (data.userEnteredEntries.isNotEmpty()) {
      ReasonCategoryHeaderModel()
        .idSequence("user_entries")
        .setLabel(data.userEnteredCategoryLabel)
        .addTo(this)
      data.userEnteredEntries.forEach { entry ->
        ReasonUserEntryModel()
          .setIdText(entry.name + "_" + entry.category)
          .setEntry(entry)
          .setOnEntryClicked { model, _, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .setOnDeleteEntryClicked { model, _, _, _ ->
            onDeleteTriggerClicked(model.entry)
          }
          .addTo(this)
      }
    }

    if (data.lastEnteredEntries.isNotEmpty()) {
      ReasonCategoryHeaderModel()
        .idSequence("last_used_header")
        .setLabel(data.lastUsedCategoryLabel)
        .addTo(this)

      // The last_used_ prefix separates these ids from the default-category rows, so Work in
      // Stress gives last_used_Work_Stress here and Work_Stress below.
      data.lastEnteredEntries.forEach { entry ->
        ReasonCategoryEntryModel()
          .idSequence("last_used_" + entry.name + "_" + entry.category)
          .setStyle(entry)
          .onAddEntryClicked { model, _, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .addTo(this)
      }
    }

    data.defaultCategories.forEach { category ->

      ReasonCategoryHeaderModel()
        .idSequence(category.name)
        .setLabel(category.name)
        .addTo(this)

      category.reasonModels.forEach { entry ->
        ReasonCategoryEntryModel()
          .idSequence(entry.name + "_" + entry.category)
          .setStyle(entry)
          .onAddEntryClicked { model, _, _, _ ->
            onCravingTriggerEntryClicked(model.entry)
          }
          .addTo(this)
      }
    }
  }


  override fun buildModels(data: MoodReasonInputViewState) {

    HeaderSpacerModel()
      .id("spacer")
      .addTo(this)

    if (data.isSearching) {
      showResultList(data)

      // Search-mode action ids differ from the normal ones, so switching modes replaces these
      // models rather than reusing them.
      ReasonActionHeaderModel()
        .id("search_available_actions")
        .addTo(this)

      ReasonActionAddCustomModel()
        .idWithText("search_add_custom_entry")
        .onAddEntryClicked { _, _, _, _ ->
          onAddCustomTriggerClicked()
        }
        .addTo(this)
    } else {
      showTriggerList(data)

      ReasonActionHeaderModel()
        .id("available_actions")
        .addTo(this)

      ReasonActionAddCustomModel()
        .idWithText("add_custom_entry")
        .onAddEntryClicked { _, _, _, _ ->
          onAddCustomTriggerClicked()
        }
        .addTo(this)
    }
  }
}
