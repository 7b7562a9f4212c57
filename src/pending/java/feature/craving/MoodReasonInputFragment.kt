/*
 * Shows a searchable list of mood reasons and sends the user's choices to
 * MoodReasonInputViewModel, which returns list state and one-shot events. onViewCreated sets up,
 * in order, the toolbar, search box, list and observers. Search text goes to the view model. A
 * clear-search event empties the box, and a ShowAddReasonDialog event opens an input dialog whose
 * text goes back to the view model.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jakewharton.rxbinding3.appcompat.query
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import feature.mood.MoodInputViewModel
import feature.mood.MoodReasonEvent
import feature.mood.MoodReasonInputViewModel
import feature.mood.MoodReasonListController
import feature.mood.MoodReasonViewState
import feature.mood.R
import feature.mood.databinding.MoodReasonInputBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class MoodReasonInputFragment : Fragment() {

    // Scoped to the mood navigation graph, resolved through Koin
    private val sharedViewModel: MoodInputViewModel by lazy {
        // This store belongs to the mood_graph back-stack entry, so the instance is shared by that
        // graph's destinations and needs the graph on the back stack.
        val viewModelStore = findNavController().getViewModelStore(R.id.mood_graph)
        val factory = object : ViewModelProvider.Factory, KoinComponent {
            // Returns the Koin instance whatever modelClass is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getKoin().get(MoodInputViewModel::class, null, null)
        }
        ViewModelProvider(viewModelStore, factory).get(MoodInputViewModel::class.java)
    }

    /**
     * Koin delegate scoped to this fragment, separate from the graph-scoped instance above.
     */
    private val viewModel: MoodReasonInputViewModel by viewModel()

    private lateinit var binding: MoodReasonInputBinding
    private lateinit var listController: MoodReasonListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mood_reason_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindSearchView()
        setupList()
        // Runs last because LiveData delivers its current value on observe, and updateList needs
        // listController from setupList.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            updateList(it)
        })
        viewModel.events.observe(viewLifecycleOwner, Observer {
            // Events whose getContentIfNotHandled result is null are dropped.
            it.getContentIfNotHandled()?.let { event ->
                handleEvent(event)
            }
        })
        viewModel.clearSearchEvent.observe(viewLifecycleOwner, Observer {
            if (it.getContentIfNotHandled() == true) {
                // query(false) sets the text without submitting. The change goes through
                // queryTextChanges, so the view model gets onSearchQueryChanged("").
                binding.searchView.query(false).accept("")
            }
        })
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindSearchView() {
        // queryTextChanges emits the current text on subscribe, so skip(1) drops it and only user
        // edits reach the view model.
        binding.searchView.queryTextChanges()
            .map { it }
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.onSearchQueryChanged(it.toString())
            }
    }

    private fun updateList(state: MoodReasonViewState) {
        listController.setData(state)
    }

    private fun handleEvent(event: MoodReasonEvent) {
        when (event) {
            is MoodReasonEvent.ShowAddReasonDialog -> showAddReasonDialog(event.entry)
        }
    }

    private fun showAddReasonDialog(name: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.mood_input_add_reason_dialog_title)
            // Prefilled with the event's entry. The confirmed text is trimmed, so " Work " is sent
            // as "Work".
            input(hintRes = R.string.mood_input_add_reason_dialog_hint, prefill = name) { _, text ->
                viewModel.onCustomEntryConfirmed(text.toString().trim())
            }
            positiveButton(R.string.mood_input_add_reason_dialog_positive)
            negativeButton(R.string.mood_input_add_reason_dialog_negative)
        }
    }

    private fun setupList() {
        // The callbacks are passed by position: trigger clicks, add-custom-entry clicks, then
        // delete clicks.
        listController = MoodReasonListController(
            viewModel::onCravingTriggerClicked,
            viewModel::onAddCustomEntryClicked,
            viewModel::onDeleteTriggerClicked
        )
        binding.recyclerView.setController(listController)
    }
}
