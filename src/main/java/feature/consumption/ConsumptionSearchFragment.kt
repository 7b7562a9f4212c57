/*
 * A search screen for consumption entries: each change to the search view's text goes to the
 * search view model, and the results it publishes fill the list controller. One-off search events
 * then open an add-entry dialog, clear the query, or pass the chosen entry to an input view model
 * shared across the navigation graph and go back. In onCreateView, setupList must run before
 * observeViewModel, because observing reads the list controller.
 */
package feature.consumption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import library.core.databinding.FragmentEntrySearchBinding
import library.core.util.Event
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.hideKeyboard
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEvent
import org.koin.core.component.KoinComponent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsumptionSearchFragment : Fragment(), ViewBindingHolder<FragmentEntrySearchBinding> by ViewBindingHolderImpl() {

    private val graphId: Int = ConsumptionNavigationIds.graph

    private val searchViewModel: ConsumptionSearchViewModel by viewModel()

    // Shared with the other screens of the navigation graph, resolved through Koin
    private val inputViewModel: ConsumptionInputViewModel by lazy {
        // The store belongs to the graph's back stack entry, so every screen in that graph reads
        // and writes the same instance.
        val viewModelStore = findNavController().getViewModelStoreOwner(graphId).viewModelStore
        val factory = object : ViewModelProvider.Factory, KoinComponent {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getKoin().get<ConsumptionInputViewModel>(ConsumptionInputViewModel::class) as T
        }
        ViewModelProvider(viewModelStore, factory)[ConsumptionInputViewModel::class.java]
    }

    /**
     * It is assigned in setupList, and observeViewModel reads it, so setupList has to run first.
     */
    private lateinit var listControllerSearch: SearchEntryListController

    @SuppressLint("CheckResult")
    private fun FragmentEntrySearchBinding.bindSearchView() = with(searchView) {
        // RxBinding emits the current query as soon as it subscribes, so the view model gets an
        // initial query right away, usually an empty one.
        queryTextChanges()
            .subscribe { onSearchQueryChanged(it) }
    }

    private fun onSearchQueryChanged(query: CharSequence) {
        searchViewModel.submitQuery(query.toString())
    }

    private fun observeViewModel() {
        with(searchViewModel) {
            // Observation is tied to the view's lifecycle, so each new result list reaches setData
            // only while the view exists.
            getResults().observe(viewLifecycleOwner, listControllerSearch::setData)
            getEvents().observe(viewLifecycleOwner) { observeSearchEvents(event = it) }
        }
    }

    private fun observeSearchEvents(event: Event<SearchEvent>) {
        event.handleEventIfNotHandled { handleAction(it) }
    }

    /**
     * The block runs with the binding as its receiver, which is why searchView resolves directly.
     */
    private fun handleAction(event: SearchEvent) = requireBinding {
        when (event) {
            // The dialog is prefilled with whatever text was typed in the search box.
            SearchEvent.AddNewEntryEvent -> showAddEntryDialog(searchView.query)
            SearchEvent.ResetSearchEvent -> clearSearchView()
            is SearchEvent.EntrySelectedEvent -> {
                inputViewModel.onSubstitutionSelected(event.entry)
                // Leaves this screen only after the shared view model has been given the choice.
                findNavController().popBackStack()
            }
        }
    }

    private fun FragmentEntrySearchBinding.clearSearchView() {
        // Passing false does not submit the query, but the text change still reaches the query
        // stream, so the view model gets an empty query.
        searchView.setQuery("", false)
        searchView.clearFocus()
        this@ConsumptionSearchFragment.hideKeyboard()
    }

    private fun FragmentEntrySearchBinding.setupList() {
        this@ConsumptionSearchFragment.listControllerSearch = SearchEntryListController(searchViewModel)
        subList.setController(listControllerSearch)
    }

    private fun FragmentEntrySearchBinding.setupToolbar() {
        // The cast fails unless the host is an AppCompatActivity.
        with(activity as AppCompatActivity) {
            setSupportActionBar(toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    private fun showAddEntryDialog(query: CharSequence) {
        MaterialDialog(requireActivity()).apply {
            title(res = StringIds.title)
            input(
                hintRes = StringIds.hint,
                prefill = query
            ) { _, input ->
                searchViewModel.onNewDeliveryMethodConfirmed(input.toString().trim())
            }
            positiveButton(res = StringIds.positive)
            negativeButton(res = StringIds.negative)
        }.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return FragmentEntrySearchBinding.inflate(layoutInflater).initBinding(this) {
            setupToolbar()
            setupList()
            bindSearchView()
            observeViewModel()
        }
    }
}
