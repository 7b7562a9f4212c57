/*
 * Turns a SearchResultModel into the rows of a search list and forwards every click to the
 * listener. The default model becomes up to three titled sections, for custom, last used and
 * default entries, followed by an add section. The filtered model becomes a results heading, then
 * either the matching rows or an empty view, then the same add section. Each section passes its
 * own id prefix so that divider and button ids differ between the two layouts.
 */
package library.core.views.search

import com.airbnb.epoxy.TypedEpoxyController
import library.core.R
import library.core.views.addActionButton
import library.core.views.emptyView
import library.core.views.labelDividerView

class SearchEntryListController(private val listener: EntrySelectionInteractionListener) :
   TypedEpoxyController<SearchResultModel>() {

   interface EntrySelectionInteractionListener {
      fun onAddNewEntryClicked()
      fun onRemoveEntryClicked(entry: SearchEntryModel)
      fun onSearchEntryClicked(entry: SearchEntryModel)
   }

   override fun buildModels(resultModel: SearchResultModel) {
      when (resultModel) {
         is SearchResultModel.DefaultResultResultModel -> {
            showCategorizedList(
               resultModel.lastEnteredSubstances,
               resultModel.userEnteredSubstances,
               resultModel.defaultSubstances,
            )
         }
         is SearchResultModel.FilteredResultResultModel -> {
            showSearchResults(resultModel.results)
         }
      }
   }

   private fun showCategorizedList(
      lastEntered: List<SearchEntryModel>,
      userEntered: List<SearchEntryModel>,
      defaults: List<SearchEntryModel>
   ) {
      // Sections appear in this order, and only the user-entered section shows remove buttons.
      showCategory("custom", R.string.core_search_custom_entry, userEntered, true)
      showCategory("last", R.string.core_search_last_used, lastEntered, false)
      showCategory("default", R.string.core_search_entries, defaults, false)
      // The "category" prefix yields the ids category_action_divider and category_add_button,
      // which differ from the "search" ones.
      showAddSubstanceSection("category")
   }

   private fun showCategory(
      id: String,
      labelId: Int,
      entries: List<SearchEntryModel>,
      showRemove: Boolean
   ) {
      // An empty list adds neither its heading nor any rows, so the section disappears completely.
      if (entries.isNotEmpty()) {
         labelDividerView {
            id("${id}_divider")
            label(labelId)
         }
         entries.forEach { entry ->
            searchEntryView {
               id(entry.name)
               entry(entry)
               showRemoveButton(showRemove)
               onRemoveClicked {
                  listener.onRemoveEntryClicked(it)
               }
               onItemClicked {
                  listener.onSearchEntryClicked(it)
               }
            }
         }
      }
   }

   private fun showSearchResults(results: List<SearchEntryModel>) {
      labelDividerView {
         id("last_used_divider")
         label(R.string.core_search_results)
      }
      // With no matches, the heading and the add section still appear around the empty view.
      if (results.isNotEmpty()) {
         results.forEach { entry ->
            searchEntryView {
               // The prefix keeps result ids apart from category ids; for example, an entry named
               // Water gets the id search_Water.
               id("search_${entry.name}")
               entry(entry)
               // In results, each row decides its remove button from its own flag rather than from
               // its section.
               showRemoveButton(entry.userEntered)
               onRemoveClicked {
                  listener.onRemoveEntryClicked(it)
               }
               onItemClicked {
                  listener.onSearchEntryClicked(it)
               }
            }
         }
      } else {
         emptyView {
            id("empty")
            emptyText(R.string.core_unit_search_empty)
         }
      }
      showAddSubstanceSection("search")
   }

   private fun showAddSubstanceSection(id: String) {
      labelDividerView {
         id("${id}_action_divider")
         label(R.string.core_divider_action)
      }
      addActionButton {
         id("${id}_add_button")
         onAddButtonClicked {
            listener.onAddNewEntryClicked()
         }
         label(R.string.core_add_entry_caption)
      }
   }
}
