/*
 * Lets the user search for a delivery method, add a new one, or pick one and return it to the
 * input screen. Query text from the search view goes to DeliveryMethodSearchViewModel, whose
 * results fill the list and whose events drive this screen. A picked entry is passed to the
 * graph-shared ConsumptionInputViewModel before navigating back. onCreateView wires everything in
 * a fixed order, since observing results needs the list controller to exist.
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
import library.core.databinding.FragmentEntrySearchBinding
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.hideKeyboard
import library.core.util.sharedGraphViewModel
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.jakewharton.rxbinding3.appcompat.queryTextChanges

internal class DeliveryMethodSearchFragment :
    Fragment(),
    ViewBindingHolder<FragmentEntrySearchBinding> by ViewBindingHolderImpl() {
    private val viewModel by viewModel<DeliveryMethodSearchViewModel>()
    // Scoped to the navigation graph so the selection reaches the input screen
    private val inputViewModel by sharedGraphViewModel<ConsumptionInputViewModel>(ResourceIds.navGraph)

    /**
     * Set in setupList and read in observeViewModel, so setupList must run first or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listControllerSearch: SearchEntryListController

    private fun setupList(binding: FragmentEntrySearchBinding) {
        val searchEntryListController = SearchEntryListController(viewModel)
        listControllerSearch = searchEntryListController
        binding.subList.setController(searchEntryListController)
    }

    /**
     * The returned Disposable is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun bindSearchView(binding: FragmentEntrySearchBinding) {
        // RxBinding emits the current query on subscribe and then every edit, so the view model
        // receives a query even before the user types.
        binding.searchView.queryTextChanges()
            .subscribe { queryChangeEvent -> viewModel.setQuery(queryChangeEvent.toString())}
    }

    private fun observeViewModel() {
        viewModel.getSearchResults().observe(viewLifecycleOwner, listControllerSearch::setData)
        viewModel.getEvents().observe(viewLifecycleOwner) { event -> event.handleEventIfNotHandled(::handleAction) }
    }

    private fun handleAction(event: SearchEvent) {
        requireBinding {
            // The add dialog is prefilled with whatever the user has typed so far.
            if (event == SearchEvent.AddNewEntryEvent) {
                showAddEntryDialog(searchView.query)
            } else if (event == SearchEvent.ResetSearchEvent) {
                resetSearch(this)
            } else if (event is SearchEvent.EntrySelectedEvent) {
                // The selection is handed over before popping so the input screen already holds it
                // when it shows again.
                inputViewModel.onDeliveryMethodSelected(event.entry)
                findNavController().popBackStack()
            }
        }
    }

    private fun resetSearch(binding: FragmentEntrySearchBinding) {
        // Passing false clears the text without submitting it; the change still flows through
        // queryTextChanges and empties the view model's query.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        hideKeyboard()
    }
    private fun setupToolbar(binding: FragmentEntrySearchBinding) {
        // Assumes the host is an AppCompatActivity; any other host throws ClassCastException.
        val actionBar = (activity as AppCompatActivity)
        actionBar.setSupportActionBar(binding.toolbar)
        actionBar.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun showAddEntryDialog(inputName: CharSequence) {
        MaterialDialog(requireActivity()).show {
            title(StringIds.addEntryTitle)
            // The callback runs on the positive button, and the text is trimmed, so "  Bike "
            // reaches the view model as "Bike".
            input(hintRes = StringIds.inputTitle, prefill = inputName) { _, charSequence -> viewModel.onNewDeliveryMethodConfirmed(charSequence.toString().trim())}
            positiveButton(StringIds.addEntryPositive)
            negativeButton(StringIds.addEntryNegative)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentEntrySearchBinding.inflate(layoutInflater), this) {
            // setupList precedes observeViewModel because the results observer references
            // listControllerSearch.
            setupToolbar(this)
            setupList(this)
            bindSearchView(this)
            observeViewModel()
        }
}
