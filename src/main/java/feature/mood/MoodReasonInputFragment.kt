/*
 * Screen for searching, picking, adding and deleting mood triggers. onCreateView inflates a
 * data-bound layout, then onViewCreated wires the toolbar, search box, list controller and view
 * model in that order. Search text flows into the view model, and each view state it publishes is
 * handed to the list controller. One-shot events from the view model either open a text-input
 * dialog prefilled with the current query or clear the search box.
 */
package feature.mood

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
import com.jakewharton.rxbinding4.appcompat.query
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import app.databinding.mood.SearchToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoodReasonInputFragment : Fragment() {

    private val viewModel by viewModel<MoodReasonInputViewModel>()
    private lateinit var binding: SearchToolbarBinding
    /**
     * Assigned in bindListController, which must run before bindViewModel because applyState reads
     * it.
     */
    private lateinit var listController: MoodReasonListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.moodReasonInput,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindListener()
        bindListController()
        bindViewModel()
    }

    private fun setupToolbar() {
        // The host activity must be an AppCompatActivity; any other host throws ClassCastException
        // here.
        val activity = (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
        }
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        // bind search view
        binding.searchView.queryTextChanges()
            .subscribe {
                viewModel.setSearchQuery(it.toString())
            }
    }

    // bind recycler view
    private fun bindListController() {
        listController = MoodReasonListController(
            onCravingTriggerEntryClicked = { triggerName ->
                viewModel.onCravingTriggerClicked(triggerName)
            },
            onAddCustomTriggerClicked = {
                viewModel.resetSearchQuery()
            },
            onDeleteTriggerClicked = { trigger ->
                viewModel.onDeleteTriggerClicked(trigger)
            }
        ).also {
            binding.recyclerView.setController(it)
        }
    }

    private fun bindViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            applyState(state)
        }

        viewModel.sideEffect.observe(viewLifecycleOwner) {
            // A null result skips the event, so nothing is handled twice.
            it.getContentIfNotHandled()?.let { event ->
                handleUiEvent(event)
            }
        }

        viewModel.resetSearchQueryEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == true) {
                // query(false) sets the text without submitting it. Clearing the box also fires
                // queryTextChanges, so the view model then receives an empty query.
                binding.searchView.query(false).accept("")
            }
        }
    }

    private fun applyState(state: MoodReasonInputViewState) {
        listController.setData(state)
    }

    private fun handleUiEvent(event: MoodSideEffect) {
        // Only Clear opens the dialog, prefilled with the current search text. Every other effect
        // is ignored.
        when (event) {
            is MoodSideEffect.Clear -> showTriggerInputDialog(binding.searchView.query)
            else -> Unit
        }
    }

    private fun showTriggerInputDialog(currentText: CharSequence) {
        requireActivity().let { activity ->
            MaterialDialog(activity).apply {
                title(R.string.mood_trigger_input_title)
                input(
                    hintRes = R.string.mood_trigger_input_hint,
                    prefill = currentText
                ) { _, text ->
                    viewModel.onNewTriggerConfirmed(text.toString().trim())
                }
                positiveButton(R.string.mood_trigger_input_positive)
                negativeButton(R.string.mood_trigger_input_negative)
            }.show()
        }
    }
}
