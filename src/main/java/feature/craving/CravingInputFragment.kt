/*
 * Shows a screen for adding or editing a craving entry, made of a toolbar and a recycler list
 * drawn by CravingInputListController. The fragment gets a CravingInputViewModel scoped to the
 * craving navigation graph and seeds it with the entry id and preselected timestamp from its nav
 * args. List interactions are forwarded to view model methods. The view model answers through
 * three LiveData streams: list state, UI events that open date, time, info or delete dialogs, and
 * navigation directions. Dialog confirmations are passed back to the view model.
 */
package feature.craving

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.RecyclerToolbarBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.convertToLocalDateTime
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction
import model.craving.CravingItem
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class CravingInputFragment : Fragment() {
    private lateinit var binding: RecyclerToolbarBinding

    private val navArgs: CravingInputFragmentArgs by navArgs()

    // View model shared across the craving navigation graph, created through Koin
    private val viewModel: CravingInputViewModel by lazy {
        // Kept as a lambda so the nav args are read only when Koin actually builds the view model.
        val params = { parametersOf(navArgs.entryId, navArgs.preSelectedTimestamp.convertToLocalDateTime()) }
        // Uses the graph's back stack entry as the store, so one instance lives while any
        // destination of cravingGraphId is on the back stack and is shared across that graph. This
        // needs the fragment to be attached to a nav host, which holds by the first access in
        // onViewCreated.
        val store = findNavController().getViewModelStoreOwner(R.id.cravingGraphId).viewModelStore
        // The factory ignores modelClass and returns whatever Koin builds for
        // CravingInputViewModel. The cast to T is unchecked.
        val factory = object : ViewModelProvider.Factory, KoinComponent {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                getKoin().get(CravingInputViewModel::class, null, params) as T
        }
        // If the store already holds an instance, it is returned and the params lambda is never
        // called, so later nav args do not rebuild it.
        ViewModelProvider(store, factory).get(CravingInputViewModel::class.java)
    }

    private lateinit var listController: CravingInputListController

    // Lifecycle Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the help sheet under the "craving_input_screen" key, with showHelp as the
        // callback.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("craving_input_screen") { showHelp() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned here, because setupToolbar and bindListController read it
        // in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_craving_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // bindListController has to run before bindViewModel, since applyListData writes to the
        // lateinit listController as soon as state is delivered.
        bindListener()
        bindListController()
        bindViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Remove any existing menus
        menu.clear()

        // Inflate the menu depending on if it's used for edit or insert
        if (navArgs.entryId != -1L) {
            // Any id other than -1 is edit mode. For example, entryId 42 inflates the edit menu,
            // while -1 means a new entry and inflates the add menu.
            inflater.inflate(R.menu.craving_input_edit, menu)
        } else {
            inflater.inflate(R.menu.craving_input_add, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as consumed so it is not passed on.
            R.id.save -> {
                viewModel.saveCraving()
                true
            }

            R.id.delete -> {
                viewModel.onDeleteClicked()
                true
            }

            R.id.help -> {
                showHelp()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // Observe Navigation

    private fun handleNavigationEvent(event: Event<NavDirections>) {
        // Only non-null content is used for navigation.
        event.getContentIfNotHandled()?.let { navigateTo(it) }
    }

    // Observe Events

    private fun dispatchUiEvent(event: CravingInputEvent) {
        when (event) {
            // Maps each event to one dialog. Submit and Cancel both open the same info dialog.
            CravingInputEvent.Dismiss -> showDateSelectionDialog()
            CravingInputEvent.Back -> showTimeSelectionDialog()
            CravingInputEvent.Submit, CravingInputEvent.Cancel -> showInfoDialog()
            CravingInputEvent.Delete -> showDeletionConfirmationDialog()
        }
    }

    private fun handleActionEvent(event: Event<CravingInputEvent>) {
        event.getContentIfNotHandled()?.let { dispatchUiEvent(it) }
    }

    // Observe State
    
    private fun applyListData(state: CravingItem) {
        listController.setData(state)
    }

    // Ui Actions

    private fun showDateSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(R.layout.dialog_date_picker)
            .positiveButton(R.string.done)
            .positiveButton { materialDialog ->
                val datePicker = materialDialog.getCustomView().findViewById<DatePicker>(R.id.datePicker)
                // If the picker view is not found, every field falls back to -1. Android's
                // DatePicker month is zero-based, so March arrives as 2.
                viewModel.onDateSubmitted(
                    dayOfMonth = datePicker?.dayOfMonth ?: -1,
                    month = datePicker?.month ?: -1,
                    year = datePicker?.year ?: -1
                )
            }
        val datePicker = dialog.getCustomView().findViewById<DatePicker>(R.id.datePicker)
        dialog.show()
    }

    private fun showTimeSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(R.layout.dialog_time_picker)
            .positiveButton(R.string.done)
            .positiveButton { materialDialog ->
                val timePicker = materialDialog.getCustomView().findViewById<TimePicker>(R.id.timePicker)
                // currentHour is always 0–23 whatever the display mode, so 3 PM is passed as 15.
                viewModel.onTimeSubmitted(
                    hour = timePicker?.currentHour ?: -1,
                    minute = timePicker?.currentMinute ?: -1
                )
            }
        val timePicker = dialog.getCustomView().findViewById<TimePicker>(R.id.timePicker)
        // Matches the picker's display to the device's 12/24-hour setting.
        timePicker?.setIs24HourView(DateFormat.is24HourFormat(requireContext()))
        dialog.show()
    }
    
    private fun showDeletionConfirmationDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.deleteTitle)
            message(R.string.deleteMessage)
            // Deletion happens only after this confirmation. Cancel just closes the dialog.
            positiveButton(R.string.deleteConfirm) {
                viewModel.deleteCraving()
            }
            negativeButton(R.string.deleteCancel)
        }
    }
    
    private fun showInfoDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.infoText)
            message(R.string.infoText)
            positiveButton(android.R.string.ok)
        }
    }
    
    private fun navigateTo(directions: NavDirections) {
        // Hides the soft keyboard before leaving so it does not stay open on the next screen.
        hideKeyboardAndNavigate(directions)
    }
    
    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.helpTitle
            bodyRes = R.string.helpBody
            imageRes = R.drawable.craving_input_help
            // Opens the help video URL taken from a string resource.
            videoCallback = {
                startUriAction(getString(R.string.craving_input_help_video_url))
            }
        }.show()
    }
    
    // Bindings

    private fun bindListener() {
        
    }

    private fun bindListController() {
        // These method references are the first access to the lazy viewModel, so the view model is
        // created here.
        listController = CravingInputListController(
            onDateClicked = viewModel::showDatePicker,
            onTimeClicked = viewModel::showTimePicker,
            onIntensityChanged = viewModel::onIntensityChanged,
            onSearchAndAddButtonClicked = viewModel::openTriggerSearch,
            onRemoveTriggerEntryClicked = viewModel::onRemoveTriggerEntryClicked
        )

        // Attaches the controller so setData calls redraw the recycler.
        binding.recyclerView.setController(listController)
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // no update reaches a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::applyListData)
        viewModel.events.observe(viewLifecycleOwner, ::handleActionEvent)
        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigationEvent)
    }

    // General Setup

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.toolbarTitle)
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }
}
