/*
 * Shows a searchable list of substitution units where the user can pick one or add a new one. Text
 * typed into the search view goes to the view model, and the results come back through LiveData
 * into the list controller. One-shot events from the view model drive three outcomes: opening an
 * add dialog, resetting the search, or returning the chosen unit's name as a fragment result under
 * REQUEST_KEY and navigating up. The list controller is created in setupList before bindObserver
 * reads it.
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
import app.intake.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import library.core.databinding.FragmentEntrySearchBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.hideKeyboard
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubstitutionUnitSelectionFragment : Fragment(),
    ViewBindingHolder<FragmentEntrySearchBinding> by ViewBindingHolderImpl() {
    private lateinit var listControllerSearch: SearchEntryListController

    private val viewModel: SubstitutionUnitSelectionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEntrySearchBinding.inflate(layoutInflater)
        // The setup calls get the binding as receiver, and setupList must run before bindObserver
        // because the observer dereferences the lateinit listControllerSearch.
        return binding.initBinding(this) {
            setupToolbar(this)
            setupList(this)
            bindSearchView(this)
            bindObserver()
        }
    }

    private fun setupList(binding: FragmentEntrySearchBinding) {
        // The view model is passed as the controller's interaction listener, so add, select and
        // remove clicks in the list reach it directly.
        listControllerSearch = SearchEntryListController(viewModel)
        with(binding) {
            subList.setController(listControllerSearch)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindSearchView(binding: FragmentEntrySearchBinding) {
        // Each change of the query text is forwarded as a plain string, and the view model
        // switches its result stream to the newest one.
        binding.searchView.queryTextChanges()
            .subscribe { viewModel.submitQuery(it.toString()) }
    }

    private fun bindObserver() {
        viewModel.searchResults.observe(viewLifecycleOwner, listControllerSearch::setData)
        // Events arrive wrapped, and handleAction is reached only through handleEventIfNotHandled,
        // not on every LiveData delivery.
        viewModel.events.observe(viewLifecycleOwner) {
            it.handleEventIfNotHandled(::handleAction)
        }
    }

    private fun handleAction(event: SearchEvent) {
        requireBinding {
            when (event) {
                // The current query prefills the dialog, so a name that matched nothing can be
                // added without retyping it.
                SearchEvent.AddNewEntryEvent -> showAddEntryDialog(searchView.query)
                // The view model emits this after a new unit has been stored successfully.
                SearchEvent.ResetSearchEvent -> clearSearch()
                is SearchEvent.EntrySelectedEvent -> {
                    // Only the entry's name is sent back, under KEY_SELECTED_SUBSTITUTION_UNIT,
                    // and the result is set before leaving so the listener for REQUEST_KEY
                    // receives it.
                    setFragmentResult(
                        requestKey = REQUEST_KEY,
                        result = bundleOf(KEY_SELECTED_SUBSTITUTION_UNIT to event.entry.name)
                    )
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
    }

    /**
     * Brings the screen back to an empty query with the keyboard dismissed after an addition.
     */
    private fun FragmentEntrySearchBinding.clearSearch() {
        searchView.clearQuery()
        hideKeyboard()
    }

    private fun setupToolbar(binding: FragmentEntrySearchBinding) {
        (activity as AppCompatActivity).run {
            // Uses the layout's toolbar as the action bar, with the Up button shown and the title
            // hidden.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true) // Show the Up button in the action bar.
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    private fun showAddEntryDialog(query: CharSequence) {
        with(requireActivity()) {
            MaterialDialog(this).show {
                title(StringIds.add_substitution_unit_to_list_title)
                // The typed text is trimmed before it reaches the view model, so "  Cups " is
                // stored as "Cups".
                input(
                    hintRes = StringIds.enter_substitution_unit_name,
                    prefill = query
                ) { _, input ->
                    viewModel.onNewUnitConfirmed(input.toString().trim())
                }
                positiveButton(StringIds.ok)
                negativeButton(StringIds.cancel)
            }
        }
    }

    /**
     * Both keys must match the strings used by the fragment that reads this result.
     */
    companion object {
        const val KEY_SELECTED_SUBSTITUTION_UNIT = "unit_selection"
        const val REQUEST_KEY = "unit_selection_result"
    }
}
