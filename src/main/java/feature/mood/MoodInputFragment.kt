/*
 * Shows a list screen for creating or editing one mood entry, backed by a view model that is
 * shared across the mood navigation graph. The view model's view state goes through setListData
 * into the list controller. The controller sends user actions back to view model methods. The view
 * model's one-shot events open date, time, error or deletion dialogs, and its navigation events
 * move to other screens. The binding must exist before onViewCreated, and the list controller must
 * exist before the view state observer fires.
 */
package feature.mood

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

import app.databinding.mood.RecyclerToolbarBinding

import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.convertToLocalDateTime
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction

import app.ui.mood.MoodItem

import org.koin.core.parameter.parametersOf

class MoodInputFragment : Fragment() {

    /**
     * Holds entryId and preSelectedTimestamp, which both feed the view model; an entryId of -1L
     * switches the options menu from delete/edit to favorite/share.
     */
    private val navArgs by navArgs<MoodInputFragmentArgs>()
    lateinit var binding: RecyclerToolbarBinding

    /**
     * The view model is shared within the navigation graph and resolved through Koin
     */
    val viewModel: MoodInputViewModel by lazy {
        // Scoped to the mood graph's back stack entry, so every destination that resolves it
        // this way shares one instance. Navigation throws if that graph is not on the back
        // stack.
        val viewModelStore = findNavController().getViewModelStoreOwner(R.id.mood_graph).viewModelStore
        // The null name means Koin resolves the view model without a qualifier. The parameters
        // lambda only runs when the store has no instance yet, so later navArgs values do not
        // reach an existing view model.
        val factory = ViewModelFactory(MoodInputViewModel::class, null) {
            parametersOf(navArgs.entryId, navArgs.preSelectedTimestamp.convertToLocalDateTime())
        }
        ViewModelProvider(viewModelStore, factory).get(MoodInputViewModel::class.java)
    }

    /**
     * Assigned in bindListController; if setListData ran before that, it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listController: MoodInputListController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mood_input, container, false)
        return binding.root
    }

    /**
     * The list controller is bound before the view model observers, because LiveData can deliver
     * the current view state as soon as the observer becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        bindListController()
        bindViewModel()
        bindClickListener()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is keyed by the screen name, so the help sheet opens on its own when this
        // screen is first entered; it is registered in onCreate, so it follows the fragment
        // lifecycle rather than the view lifecycle.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("mood_input_screen") { showHelpSheet() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already in the menu, so only this screen's items show.
        menu.clear()
        // Example: entryId 42 inflates the delete/edit menu, and entryId -1 inflates the
        // favorite/share menu.
        if (navArgs.entryId != -1L) {
            inflater.inflate(R.menu.mood_input_delete_edit_menu, menu)
        } else {
            inflater.inflate(R.menu.mood_input_favorite_share_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mood_input_help -> {
                showHelpSheet()
                true
            }
            R.id.mood_input_delete -> {
                showDeletionDialog()
                true
            }
            R.id.mood_input_edit -> {
                viewModel.saveMood()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindClickListener() {

    }

    private fun bindListController() {
        // The view model method references are passed by position, so their order must match the
        // MoodInputListController constructor's parameters.
        listController = MoodInputListController(
            viewModel::requestDatePicker,
            viewModel::requestTimePicker,
            viewModel::onMoodSelectionChanged,
            viewModel::requestReasonSearch,
            viewModel::toggleReason
        )
        binding.recyclerView.setController(listController)
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.getViewState.observe(viewLifecycleOwner, Observer {
            setListData(it)
        })
        viewModel.getEvents.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled hands out the content once, so re-observing after the view is
            // recreated does not reopen a dialog.
            it.getContentIfNotHandled()?.let { action -> handleDialogAction(action) }
        })
        viewModel.getNavigation.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { action -> navigateTo(action.navigation) }
        })
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.mood_toolbar_title)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    private fun showDateDialog() {
        MaterialDialog(requireContext()).show {
            customView(R.layout.date_picker_view)
            positiveButton(R.string.mood_date_dialog_title)
            positiveButton {
                val date = it.getCustomView().findViewById<DatePicker>(R.id.date_picker)
                // If the picker view is not found, -1 is sent for the day, month and year alike.
                // DatePicker months are zero-based, so March arrives as 2.
                val dayOfMonth = date?.dayOfMonth ?: -1
                val month = date?.month ?: -1
                val year = date?.year ?: -1
                viewModel.onDateSubmitted(dayOfMonth, month, year)
            }
            val datePicker = getCustomView().findViewById<DatePicker>(R.id.date_picker)
        }
    }

    private fun showDeletionDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.mood_delete_entry_title)
            message(R.string.mood_delete_entry_message)
            positiveButton(R.string.delete) {
                viewModel.deleteMood()
            }
            negativeButton(R.string.cancel)
        }
    }

    private fun showErrorDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.mood_discard_changes_title)
            message(R.string.mood_discard_changes_title)
            positiveButton(android.R.string.ok)
        }
    }

    private fun showHelpSheet() {
        HelpBottomSheet(requireContext())
            .apply {
                titleRes = R.string.mood_help_title
                bodyRes = R.string.mood_help_body
                imageRes = R.drawable.astronaut
                // The video button opens the URL stored in a string resource through
                // startUriAction.
                videoCallback = { startUriAction(getString(R.string.mood_input_help_video_url)) }
            }
            .show()
    }

    /**
     * Show the time picker here
     */
    private fun showTimeDialog() {
        MaterialDialog(requireContext()).show {
            customView(R.layout.time_picker_view)
            positiveButton(R.string.mood_date_dialog_title)
            positiveButton {
                val time = it.getCustomView().findViewById<TimePicker>(R.id.time_picker)
                // currentHour is always 0 to 23, even when the picker shows 12-hour format, so 3
                // PM arrives as 15. A missing picker sends -1 for both values.
                val hourOfDay = time?.currentHour ?: -1
                val minute = time?.currentMinute ?: -1
                viewModel.onTimeSubmitted(hourOfDay, minute)
            }
            // The picker's 12/24-hour display follows the device's time format setting.
            getCustomView().findViewById<TimePicker>(R.id.time_picker)
                ?.setIs24HourView(DateFormat.is24HourFormat(requireContext()))
        }
    }

    /**
     * Transfers the retrieved data from the view model stream to the epoxy list
     */
    private fun setListData(data: MoodItem) {
        listController.setData(data)
    }

    /**
     * Here we are listening for events from the view model that are
     * used to show dialogs
     */
    private fun handleDialogAction(action: MoodSideEffect) {
        when (action) {
            // Maps each side effect to one dialog; Clear shows nothing.
            MoodSideEffect.Dismiss -> showDateDialog()
            MoodSideEffect.Submit -> showTimeDialog()
            MoodSideEffect.Back -> showErrorDialog()
            MoodSideEffect.Retry -> showDeletionDialog()
            MoodSideEffect.Clear -> Unit
        }
    }

    private fun navigateTo(navigation: NavDirections) {
        // Hides the soft keyboard and then navigates with the given directions.
        hideKeyboardAndNavigate(navigation)
    }
}
