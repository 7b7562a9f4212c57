/*
 * Runs a search-and-pick screen for substitution names, backed by
 * SubstitutionSubstanceSelectionViewModel. On view creation it sets up the toolbar, hooks the list
 * controller to the view model, forwards each search text change as a query and starts observing
 * results and events. Results go straight into the list controller, while events decide what the
 * screen does: open an add-entry dialog, clear the search, or hand the picked name back to the
 * caller and navigate up. The list must be set up before observers are bound, because the results
 * observer calls into the list controller.
 */
package feature.tracking.selection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import library.core.databinding.FragmentEntrySearchBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.hideKeyboard
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEvent
import library.core.views.search.SearchEvent.AddNewEntryEvent
import library.core.views.search.SearchEvent.EntrySelectedEvent
import library.core.views.search.SearchEvent.ResetSearchEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

class SubstitutionSubstanceSelectionFragment : Fragment(), ViewBindingHolder<FragmentEntrySearchBinding> by ViewBindingHolderImpl() {

  private val viewModel: SubstitutionSubstanceSelectionViewModel by viewModel()
  /**
   * Assigned in setupList; bindObserver reads it, so setupList must run first or the lateinit
   * access throws.
   */
  private lateinit var listControllerSearch: SearchEntryListController

  private fun setupList(binding: FragmentEntrySearchBinding) {
    listControllerSearch = SearchEntryListController(viewModel)
    binding.subList.setController(listControllerSearch)
  }

  @SuppressLint("CheckResult")
  private fun FragmentEntrySearchBinding.bindSearchView() {
    // Every change of the search text is passed on as a new query
    searchView.queryTextChanges()
        .subscribe { query -> viewModel.submitQuery(query.toString()) }
  }

  private fun bindObserver() {
    // Each new result model replaces the list controller's data as a whole.
    viewModel.getSearchResults().observe(viewLifecycleOwner, listControllerSearch::setData)
    // Events are wrapped, and handleAction only runs through handleEventIfNotHandled.
    viewModel.getEventLiveData().observe(viewLifecycleOwner) { event ->
      event.handleEventIfNotHandled(::handleAction)
    }
  }

  private fun handleAction(event: SearchEvent) {
    requireBinding {
      when {
        // The two fixed events are matched by equality, while a selection is matched by type
        // because it carries the chosen entry.
        event == AddNewEntryEvent -> {
          // The current search text prefills the dialog, so typing "oat" and tapping add starts
          // the input at "oat".
          val query = searchView.query
          showAddEntryDialog(query)
        }
        event == ResetSearchEvent -> {
          clearSearchAndHideKeyboard()
        }
        event is EntrySelectedEvent -> {
          // Hands the chosen name back to the calling screen
          setFragmentResult(
              "substitution_selection_result",
              bundleOf("substitution_selection" to event.entry.name)
          )
          // The result is set before leaving, so the caller listening on
          // "substitution_selection_result" reads the name under "substitution_selection".
          findNavController().navigateUp()
        }
      }
    }
  }

  private fun FragmentEntrySearchBinding.clearSearchAndHideKeyboard() {
    searchView.clearQuery()
    hideKeyboard()
  }

  private fun FragmentEntrySearchBinding.setupToolbar() {
    // The cast throws if the hosting activity is not an AppCompatActivity.
    val appCompatActivity = getActivity() as AppCompatActivity
    appCompatActivity.setSupportActionBar(toolbar)
    val actionBar = appCompatActivity.supportActionBar
    // supportActionBar is nullable, so the up-button and title settings are skipped when there is
    // none.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setDisplayShowHomeEnabled(true)
      actionBar.setDisplayShowTitleEnabled(false)
    }
  }

  /**
   * Input is trimmed before it reaches the view model, so "  oat  " is saved as "oat".
   */
  private fun showAddEntryDialog(query: CharSequence) {
    val d = MaterialDialog(requireActivity())
    d.title(R.string.dialog_add_entry_to_search)
    d.input(
        prefill = query,
        hintRes = R.string.dialog_add_entry_message,
        callback = { _, text ->
          viewModel.onNewSubstitutionConfirmed(text.toString().trim())
        }
    )
    d.positiveButton(R.string.dialog_action_save)
    d.negativeButton(R.string.dialog_action_cancel)
    d.show()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with the fragment's own inflater and no container.
    val binding = FragmentEntrySearchBinding.inflate(layoutInflater)

    // The block runs with the binding as receiver, and its step order matters: setupList comes
    // before bindObserver.
    return initBinding(binding, this) {
      setupToolbar()
      setupList(this)
      bindSearchView()
      bindObserver()
    }
  }

  companion object
}
