/*
 * Runs the screen for entering or editing an extra substitution intake. The view model is built
 * through Koin from the entry id and the preselected timestamp in the navigation arguments. Each
 * view state it emits goes to the list controller, which rebuilds the rows. Taps and edits in
 * those rows come back through the Listener overrides. They are either forwarded to the view model
 * or turned into navigation to the substitution and unit selection screens, whose picks return
 * through the fragment results registered in onCreate. Navigation and one-off events from the view
 * model are observed separately and open dialogs or navigate.
 */
package feature.tracking.substitution.intake.extra

import android.annotation.SuppressLint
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
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.binding2.ListScreenBindingBase
import intake.R
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.convertToLocalDateTime
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubstitutionExtraIntakeFragment : Fragment(), SubstitutionExtraIntakeListController.Listener {

    /**
     * The delegate is lazy, so navArgs is read only on first access, once the fragment has its
     * arguments. The timestamp is converted to a local date-time before it reaches the view model.
     */
    private val viewModel: SubstitutionExtraIntakeViewModel by viewModel {
        parametersOf(navArgs.entryId, navArgs.preSelectedTimestamp.convertToLocalDateTime())
    }

    private lateinit var binding: ListScreenBindingBase

    private val navArgs: SubstitutionExtraIntakeFragmentArgs by navArgs()

    /**
     * This fragment is passed as the Listener, so every row callback lands in the overrides of
     * this class.
     */
    private val listController: SubstitutionExtraIntakeListController = SubstitutionExtraIntakeListController(this)

    override fun onSelectorClick() {
        findNavController().navigate(SubstitutionExtraIntakeFragmentDirections.actionToSubstitutionSelection())
    }

    override fun handleAmountActionClick() {
        findNavController().navigate(SubstitutionExtraIntakeFragmentDirections.actionToUnitSelection())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A unit picked on the unit selection screen arrives under this request key. getString
        // yields null when the "unit_selection" entry is absent, and that null is passed on
        // unchanged.
        setFragmentResultListener("unit_selection_result") { _, bundle: Bundle ->
            viewModel.unitSelected(bundle.getString("unit_selection"))
        }
        setFragmentResultListener("substitution_selection_result") { _, bundle: Bundle ->
            viewModel.selectedSubstitutionChanged(
                bundle.getString("substitution_selection")
            )
        }
        // The observer follows this fragment's lifecycle and gets the "tracking_input_screen" key
        // with showHelp as its callback.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("tracking_input_screen", this::showHelp))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only this screen's items remain.
        menu.clear()
        // An entryId other than -1 is treated as an existing entry and gets the menu with delete.
        // For example, entryId 42 inflates menu_finished_delete, while -1 inflates
        // menu_intake_input.
        if (navArgs.entryId != -1L) {
            inflater.inflate(R.menu.menu_finished_delete, menu)
        } else {
            inflater.inflate(R.menu.menu_intake_input, menu)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_substitution_extra_intake, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Returning true marks the item as consumed, so the superclass never sees done, delete
            // or help.
            item.itemId == R.id.action_done -> true.also { viewModel.onContinueClicked() }
            item.itemId == R.id.action_delete -> true.also { showDeletionConfirmationDialog() }
            item.itemId == R.id.action_help -> {
                showHelp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar must be set up before the view model is observed. The controller is attached to
     * the recycler view before any state is bound, so the rows it builds have a view to render
     * into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindListController()
        bindViewModel()
    }

    @SuppressLint("CheckResult")
    private fun bindListController() {
        binding.recyclerView.setController(listController)
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, this::applyState)
        viewModel.navigation.observe(viewLifecycleOwner, this::handleNavigationEvent)
        viewModel.events.observe(viewLifecycleOwner, this::handleDialogEvent)
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.extra_intake_title)
        (activity as AppCompatActivity).also {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Without this call onCreateOptionsMenu is not invoked, and the done, delete and help
        // items never appear.
        setHasOptionsMenu(true)
    }

    private fun applyState(state: SubstitutionExtraIntakeViewState) {
        // setData makes the controller run buildModels with this state.
        listController.setData(state)
    }

    private fun handleNavigationEvent(event: Event<NavigationEvent>) {
        // getContentIfNotHandled returning null means there is nothing to act on, so no navigation
        // happens.
        event.getContentIfNotHandled()?.let { navigateTo(it.navigation) }
    }

    private fun handleDialogEvent(event: Event<ExtraIntakeEvent>) {
        event.getContentIfNotHandled()?.let { handleEffect(it) }
    }

    private fun handleEffect(effect: ExtraIntakeEvent) {
        when (effect) {
            // Uses the same navigation to unit selection as the amount row's action button.
            ExtraIntakeEvent.ShowUnitEvent -> handleAmountActionClick()

            is ExtraIntakeEvent.ShowDatePickerEvent -> showDateSelectionDialog()

            is ExtraIntakeEvent.ShowTimePickerEvent -> showTimeSelectionDialog()

            ExtraIntakeEvent.ShowDepotSizeEvent -> showMessageDialog()
        }
    }

    private fun navigateTo(directions: NavDirections) {
        hideKeyboardAndNavigate(directions)
    }

    private fun showDateSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(
                viewRes = R.layout.dialog_date_selection
            )
            .positiveButton(R.string.dialog_confirm)
            .positiveButton {
                // The picker is looked up when confirm is pressed. If it is missing, day, month
                // and year are each sent as -1. DatePicker months are zero-based, so March is sent
                // as 2.
                val datePicker = it.getCustomView().findViewById<DatePicker?>(R.id.date_picker)
                val day: Int? = datePicker?.dayOfMonth
                val month: Int? = datePicker?.month
                val year: Int? = datePicker?.year
                viewModel.onDateSubmitted(day ?: -1, month ?: -1, year ?: -1)
            }
        dialog.getCustomView().findViewById<DatePicker?>(R.id.date_picker)
        dialog.show()
    }

    private fun showDeletionConfirmationDialog() {
        val dialog = MaterialDialog(requireContext())
            .title(R.string.delete_entry_title)
            .message(R.string.delete_entry_message)
            .positiveButton(R.string.delete_entry_confirm) {
                // The entry is deleted only on confirm; the cancel button just dismisses the
                // dialog.
                viewModel.deleteEntry()
            }
            .negativeButton(R.string.delete_entry_cancel)
        dialog.show()
    }

    private fun showMessageDialog() {
        val dialog = MaterialDialog(requireContext())
            .title(R.string.intake_info_message)
            .message(R.string.intake_info_message)
            .positiveButton(android.R.string.ok)
        dialog.show()
    }

    private fun showHelp() {
        val helpSheet = HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.tracking_help_title
            bodyRes = R.string.tracking_help_body
            imageRes = R.drawable.ic_support
            // The help video opens the URL stored in the string resource.
            videoCallback = {
                startUriAction(getString(R.string.tracking_help_video_url))
            }
        }
        helpSheet.show()
    }

    private fun showTimeSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(
                viewRes = R.layout.dialog_time_selection
            )
            .positiveButton(R.string.dialog_confirm)
            .positiveButton {
                // If no picker is found, both hour and minute are sent as -1.
                val timePicker = it.getCustomView().findViewById<TimePicker?>(R.id.time_picker)
                val hour: Int? = timePicker?.currentHour
                val minute: Int? = timePicker?.currentMinute
                viewModel.onTimeSubmitted(hour ?: -1, minute ?: -1)
            }
        // The clock follows the device's 12- or 24-hour setting.
        dialog.getCustomView().findViewById<TimePicker?>(R.id.time_picker)?.setIs24HourView(DateFormat.is24HourFormat(requireContext()))
        dialog.show()
    }

    override fun onDateClick() {
        viewModel.showDatePicker()
    }

    override fun onAmountChanged(newAmount: String) {
        viewModel.onAmountChange(newAmount)
    }

    /**
     * The list controller wires the time tap of the date row to this method, so it opens the time
     * picker through the view model.
     */
    override fun onDateClear() {
        viewModel.showTimePicker()
    }

    override fun onDepotToggled(value: Boolean) {
        viewModel.onDepotSwitchChanged(value)
    }

    override fun onDepotSizeChanged(depotSize: String) {
        viewModel.onDepotSizeChanged(depotSize)
    }

}
