/*
 * Screen for recording a planned substitution intake. It loads state from navigation arguments
 * into the view model and renders each emitted state through the list controller. List callbacks
 * and the date and time picker dialogs are forwarded back to the view model. onViewCreated has to
 * set up the toolbar, attach the controller and then bind the view model, because the observers
 * and the controller rely on the inflated binding. Navigation events are consumed once, and the
 * continue menu action also dismisses the originating notification.
 */
package feature.tracking.substitution.intake.plan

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
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import app.binding2.PlanListBinding
import app.intake.LayoutIds
import app.intake.ScheduleStringIds
import app.intake.StringIds
import app.intake.ViewIds

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.hideKeyboardAndNavigate

import org.koin.androidx.viewmodel.ext.android.viewModel

class SubstitutionPlanIntakeFragment : Fragment(), SubstitutionPlanIntakeListController.Handler {

    private lateinit var binding: PlanListBinding
    private val navArgs: SubstitutionPlanIntakeFragmentArgs by navArgs()

    private val viewModel: SubstitutionPlanIntakeViewModel by viewModel()
    /**
     * Created eagerly with this fragment as handler; its callbacks only fire once the list has
     * been built from a view state.
     */
    private val controller: SubstitutionPlanIntakeListController =
        SubstitutionPlanIntakeListController(this)

    override fun onDateClick() {
        showDateSelectionDialog()
    }

    override fun onAmountChanged(newAmount: String) {
        viewModel.onAmountChange(newAmount)
    }

    override fun onTimeClick() {
        showTimeSelectionDialog()
    }

    fun bindListController() {
        binding.recyclerView.setController(controller)
    }

    override fun onSkipClick() {
        viewModel.onSkipClicked()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that the activity or other fragments added, so only the
        // substitution intake menu is shown.
        menu.clear()
        inflater.inflate(ScheduleStringIds.substitution_intake_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_substitution_intake, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ViewIds.action_continue) {
            // The notification is cancelled before the view model handles continue; its id comes
            // from the navigation arguments.
            cancelNotification()
            viewModel.onContinueClicked()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The binding from onCreateView must already exist, and the controller is attached before
        // the first view-state emission calls setData.
        bindListController()
        bindViewModel()
    }

    private fun showDateSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(LayoutIds.dialog_date_picker)
            .positiveButton(StringIds.confirm)
            .positiveButton { materialDialog ->
                val datePicker: DatePicker? =
                    materialDialog.getCustomView().findViewById(ViewIds.date_picker)

                // A missing picker sends -1 for every field, e.g. onDateSubmitted(-1, -1, -1).
                // month is zero-based as DatePicker reports it, so March arrives as 2.
                val day = datePicker?.dayOfMonth ?: -1
                val month = datePicker?.month ?: -1
                val year = datePicker?.year ?: -1

                viewModel.onDateSubmitted(day, month, year)
            }
        dialog.getCustomView().findViewById<DatePicker>(ViewIds.date_picker)
        dialog.show()
    }

    private fun showTimeSelectionDialog() {
        val dialog = MaterialDialog(requireContext())
            .customView(LayoutIds.dialog_time_picker)
            .positiveButton(StringIds.confirm)
            .positiveButton { materialDialog ->
                val timePicker: TimePicker? =
                    materialDialog.getCustomView().findViewById(ViewIds.time_picker)

                // currentHour is always 0 to 23 whatever the display mode, so 3 PM arrives as 15;
                // a missing picker sends -1 for both values.
                val hour = timePicker?.currentHour ?: -1
                val minute = timePicker?.currentMinute ?: -1

                viewModel.onTimeSubmitted(hour, minute)
            }
        val timePicker: TimePicker? = dialog.getCustomView().findViewById(ViewIds.time_picker)
        // Follows the device 12/24-hour setting, which changes only how the picker looks, not the
        // submitted values.
        timePicker?.setIs24HourView(DateFormat.is24HourFormat(requireContext()))
        dialog.show()
    }

    private fun bindViewModel() {
        // Runs again on each view creation, so a recreated view reloads from the same arguments;
        // amount is converted to Double before it is handed over.
        viewModel.loadIntakeState(
            navArgs.intakeId, navArgs.amount.toDouble(),
            navArgs.scheduleTimestamp
        )

        // Tied to viewLifecycleOwner so observers stop when the view is destroyed and do not pile
        // up when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { updateData(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { handleNavigation(it) }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(StringIds.substitution_intake_title)

        (activity as AppCompatActivity).apply {
            // The cast assumes the host is an AppCompatActivity; any other host throws
            // ClassCastException here.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    private fun updateData(viewState: SubstitutionPlanIntakeViewState) {
        controller.setData(viewState)
    }

    private fun handleNavigation(event: Event<NavigationEvent>) {
        // A null result skips navigation, which keeps an event whose content was already taken
        // from navigating again.
        val navigation = event.getContentIfNotHandled()

        navigation?.let {
            navigate(it.navigation)
        }
    }

    private fun navigate(directions: NavDirections) {
        hideKeyboardAndNavigate(directions)
    }

    private fun cancelNotification() {
        // -1 means there is no notification to cancel; any other id is cancelled through the
        // system notification manager.
        if (navArgs.notificationId != -1)
            NotificationManagerCompat.from(requireContext())
                .cancel(navArgs.notificationId)
    }
}
