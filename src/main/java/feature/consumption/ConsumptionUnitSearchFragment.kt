/*
 * Lets the user search for a consumption unit and either pick an existing one or add a new one.
 * Each search-view text change is sent to the search view model as a query, and the results it
 * publishes fill the list controller. One-shot events from that view model drive the screen's
 * reactions. Picking an entry passes it to the input view model shared across the consumption
 * graph, then closes this screen. Adding opens a text-input dialog prefilled with the current
 * query.
 */
package feature.consumption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import library.core.databinding.FragmentEntrySearchBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.hideKeyboard
import library.core.util.sharedGraphViewModel
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsumptionUnitSearchFragment : Fragment(),
    ViewBindingHolder<FragmentEntrySearchBinding> by ViewBindingHolderImpl() {

    private val searchViewModel: ConsumptionUnitSearchViewModel by viewModel()

    // Shared with the other screens of the navigation graph
    private val inputViewModel: ConsumptionInputViewModel by sharedGraphViewModel(R.id.consumption_graph)

    /**
     * Assigned in setupList, which must run before observeViewModel, since the bound reference
     * there reads this property.
     */
    private lateinit var listControllerSearch: SearchEntryListController


    private fun setupList(binding: FragmentEntrySearchBinding) {
        listControllerSearch = SearchEntryListController(searchViewModel)
        binding.subList.setController(listControllerSearch)
    }

    @SuppressLint("CheckResult")
    private fun bindSearchView(binding: FragmentEntrySearchBinding) {
        // RxBinding's queryTextChanges also emits the current query on subscribe, so the view
        // model gets an initial query as soon as the view is bound.
        binding.searchView.queryTextChanges()
            .subscribe { sequence ->
                onSearchQueryChanged(sequence)
            }
    }

    private fun onSearchQueryChanged(sequence: CharSequence) {
        searchViewModel.submitQuery(sequence.toString())
    }

    private fun observeViewModel() {
        with(searchViewModel) {
            // The bound reference captures the controller instance at observe time, so each result
            // list replaces the controller's data.
            getSearchResults().observe(viewLifecycleOwner, listControllerSearch::setData)

            getEvents().observe(viewLifecycleOwner) {
                it.handleEventIfNotHandled { event ->
                    handleAction(event)
                }
            }
        }
    }

    private fun handleAction(event: SearchEvent) {
        requireBinding {
            when (event) {
                SearchEvent.AddNewEntryEvent -> {
                    // Prefilling with the typed query lets the user add exactly what they searched
                    // for.
                    showAddEntryDialog(searchView.query)
                }
                SearchEvent.ResetSearchEvent -> {
                    hideKeyboard(this)
                }
                is SearchEvent.EntrySelectedEvent -> {
                    // The selection is stored in the shared graph view model before popping, so
                    // the previous screen can read it when it returns.
                    inputViewModel.onConsumptionUnitSelected(event.entry)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun hideKeyboard(binding: FragmentEntrySearchBinding) {
        // Passing false clears the text without triggering a query submit.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        hideKeyboard()
    }

    private fun setupToolbar(binding: FragmentEntrySearchBinding) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    private fun showAddEntryDialog(initialQuery: CharSequence) {
        val context = requireActivity()

        MaterialDialog(context).show {
            title(R.string.consumption_unit_add_title)

            // Surrounding whitespace is trimmed before the new name reaches the view model.
            input(
                hintRes = R.string.consumption_unit_name_hint,
                prefill = initialQuery

            ) { _, charSequence ->
                searchViewModel.onNewDeliveryMethodConfirmed(charSequence.toString().trim())
            }

            positiveButton(R.string.consumption_unit_add_confirm)
            negativeButton(R.string.consumption_unit_add_cancel)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEntrySearchBinding.inflate(layoutInflater)
        // The list controller is set up before observeViewModel because the observer uses it.
        return initBinding(binding, this) {
            setupToolbar(this)
            setupList(this)
            bindSearchView(this)
            observeViewModel()
        }
    }
}
