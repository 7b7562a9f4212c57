/*
 * A screen for searching, picking, adding and deleting consumption reasons in a list. The
 * toolbar's search view sends its text to a view model built from the navigation argument
 * selectedIndex. The view model's state is pushed into a list controller, and one-shot event
 * wrappers either open an input dialog for a new trigger or clear the search field. The lateinit
 * binding is set in onCreateView and used by every setup step in onViewCreated.
 */
package feature.consumption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.query
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import app.binding.SearchToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConsumptionReasonInputFragment : Fragment() {

    private val args by navArgs<ConsumptionReasonInputFragmentArgs>()
    private lateinit var binding: SearchToolbarBinding
    private lateinit var listController: MoodReasonListController

    /**
     * The selected index is handed to the view model's factory as its creation parameter.
     */
    private val viewModel by viewModel<ConsumptionReasonInputViewModel> {
        parametersOf(args.selectedIndex)
    }

    private fun submitViewState(viewState: ConsumptionReasonInputViewState) {
        listController.setData(viewState)
    }

    private fun handleUiEvent(event: ReasonInputEvent) {
        when (event) {
            ReasonInputEvent.ReasonInputTriggerEvent -> {
                // The dialog starts with whatever is already typed in the search field, so a
                // search term can become a new trigger in one step.
                val currentQuery = binding.searchView.query
                this.showTriggerInputDialog(currentQuery)
            }
            else -> Unit
        }
    }

    private fun showTriggerInputDialog(prefillText: CharSequence) {
        MaterialDialog(requireActivity()).show {
            title(res = StringIds.TITLE)
            // The confirmed text is trimmed before it reaches the view model, so "  walk " arrives
            // as "walk".
            input(
                hintRes = StringIds.HINT,
                prefill = prefillText,
            ) { _, text ->
                viewModel.onNewTriggerConfirmed(text.toString().trim())
            }
            positiveButton(res = StringIds.POSITIVE_BUTTON)
            negativeButton(res = StringIds.NEGATIVE_BUTTON)
        }
    }

    private fun bindListController() {
        // Adding a custom trigger only resets the search query here; the reset returns through
        // resetSearchQueryEvent to clear the field.
        listController = MoodReasonListController(
            onCravingTriggerEntryClicked = viewModel::onCravingTriggerClicked,
            onAddCustomTriggerClicked = viewModel::resetSearchQuery,
            onDeleteTriggerClicked = viewModel::onDeleteTriggerClicked,
        )
        binding.recyclerView.setController(listController)
    }

    @SuppressLint("CheckResult")
    private fun bindListener() {
        // queryTextChanges emits the current text at subscription and then each change, and each
        // is forwarded as a plain string.
        binding.searchView.queryTextChanges()
            .subscribe { query ->
                viewModel.onSearchQueryChanged(query.toString())
            }
    }

    private fun bindViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, ::submitViewState)
        viewModel.reasonInputEvent.observe(viewLifecycleOwner) {
            // Events whose content comes back null are ignored.
            it.getContentIfNotHandled()?.let(::handleUiEvent)
        }
        viewModel.resetSearchQueryEvent.observe(viewLifecycleOwner) {
            // A null payload counts as false, so the field is cleared only on an explicit true.
            val shouldReset = it.getContentIfNotHandled() ?: false
            if (shouldReset) {
                // Clears the search field without submitting the query
                binding.searchView.query(false)
                    .accept("")
            }
        }
    }

    private fun setupToolbar() {
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.CONSUMPTION_FRAGMENT_REASON_INPUT,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        bindListener()
        // The list controller must exist before bindViewModel, because LiveData can deliver a
        // stored state to submitViewState as soon as it is observed.
        bindListController()
        bindViewModel()
    }
}
