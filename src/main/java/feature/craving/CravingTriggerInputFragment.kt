/*
 * Shows a searchable list of craving triggers and lets the user add one through a text dialog.
 * Each search-text change goes to the view model as the search query, and the view model's view
 * state is handed to the list controller for display. Two one-shot event streams come back from
 * the view model: a Delete event opens the input dialog prefilled with the current query, and an
 * added event that carries true clears the search field. In onViewCreated, setup must run after
 * onCreateView has assigned the binding.
 */
package feature.craving

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import app.databinding.SearchToolbarBinding
import com.jakewharton.rxbinding3.appcompat.query
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import library.core.util.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

class CravingTriggerInputFragment : Fragment() {

    private val viewModel by viewModel<CravingTriggerInputViewModel>()
    private lateinit var binding: SearchToolbarBinding
    private lateinit var listController: CravingTriggerListController

    //region events from the viewmodel

    private fun handleTriggerEvent(listEvent: Event<CravingInputEvent>) {
        // If getContentIfNotHandled yields null, the event is dropped, so a given event leads to
        // at most one dialog.
        val viewEvent = listEvent.getContentIfNotHandled() as? CravingInputEvent ?: return
        handleViewEvent(viewEvent)
    }

    private fun handleClearQueryEvent(clearEvent: Event<Boolean>) {
        val shouldClearQuery = clearEvent.getContentIfNotHandled() as? Boolean ?: false
        if (shouldClearQuery) {
            // This replaces the query with an empty string without submitting it; the text change
            // then flows back through submitQuery as an empty search.
            binding.searchView.query(false).accept("")
        }
    }

    private fun handleViewEvent(viewEvent: CravingInputEvent) {
        when (viewEvent) {
            is CravingInputEvent.Delete -> showTriggerInputDialog(binding.searchView.query)
            else -> Unit
        }
    }

    private fun showTriggerInputDialog(initialCravingTrigger: CharSequence) {
        MaterialDialog(requireActivity()).show {
            title(R.string.craving_trigger_prompt)
            input(
                hintRes = R.string.craving_trigger_hint,
                prefill = initialCravingTrigger
            ) { _, text -> viewModel.addUserEnteredTrigger(text.toString().trim()) }
            positiveButton(R.string.craving_trigger_save)
            negativeButton(R.string.craving_trigger_cancel)
        }
    }

    //endregion

    private fun setListData(viewState: CravingTriggerInputViewState) {
        listController.setData(viewState)
    }

    private fun bindListController() {
        listController = CravingTriggerListController(
            viewModel::onCravingTriggerClicked,
            viewModel::onAddTriggerClicked,
            viewModel::onDeleteTriggerClicked
        )
        // The list controller's three callbacks forward list clicks directly to the view model.
        binding.recyclerView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        // queryTextChanges emits the current text on subscribe, so the view model gets the initial
        // query straight away.
        binding.searchView.queryTextChanges()
            .subscribe(::submitQuery)
    }

    private fun submitQuery(query: CharSequence) {
        viewModel.setSearchQuery(query.toString())
    }

    private fun bindViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, this::setListData)
        viewModel.navigationEvents.observe(viewLifecycleOwner, this::handleTriggerEvent)
        viewModel.addedEvent.observe(viewLifecycleOwner, this::handleClearQueryEvent)
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_craving_trigger_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindListener()
        bindListController()
        // The list controller must be assigned before this, because LiveData can deliver the
        // current view state as soon as it is observed, and setListData reads the lateinit
        // listController.
        bindViewModel()
    }
}
