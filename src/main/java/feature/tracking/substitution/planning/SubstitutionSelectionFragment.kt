/*
 * Shows a substitution-planning list under a toolbar and passes the user's actions from that list
 * to a view model shared across the navigation graph. The view model is built lazily through
 * KoinViewModelFactory. The list controller gets its callbacks as method references into that view
 * model, and the view model's LiveData states are pushed back into the controller. Picker screens
 * return a unit and a product name as fragment results. Time-slot events open a time-picker dialog
 * whose answer goes back to the view model.
 */
package feature.tracking.substitution.planning

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import app.binding2.ListToolbarBinding
import app.intake.LayoutIds
import app.intake.ScheduleStringIds
import app.intake.R
import app.intake.StringIds
import app.intake.ViewIds
import java.util.Calendar
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.Event
import library.core.util.hideKeyboardAndNavigate
import library.core.util.startUriAction
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType

class SubstitutionSelectionFragment : Fragment() {
    // Scoped to the navigation graph's view model store.
    private val viewModelOf: SubstitutionSelectionViewModel by lazy {
        // Using the graph's store lets every destination inside ViewIds.graphId get the same
        // instance while that graph is on the back stack.
        val viewModelStore = findNavController().getViewModelStoreOwner(ViewIds.graphId).viewModelStore
        ViewModelProvider(viewModelStore, KoinViewModelFactory(SubstitutionSelectionViewModel::class))
                .get(SubstitutionSelectionViewModel::class.java)
    }
    private lateinit var binding: ListToolbarBinding
    private lateinit var listController: SubstitutionSelectionController

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(menu) {
            clear()
            // Clearing first stops menu items inflated by the activity or by other fragments from
            // piling up next to this screen's items.
            inflater.inflate(ScheduleStringIds.substitutionSelectorString, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            DataBindingUtil.inflate<ListToolbarBinding>(inflater, LayoutIds.substitutionSelectionFragment, container, false)
                    .let { binding = it; binding.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupToolbar must run before the menu is used because it calls setHasOptionsMenu.
        // bindListController must run before bindViewModel, because applyState writes to
        // listController.
        setupToolbar()
        bindListController()
        bindViewModel()
        bindClickListener()
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the observer this screen's key and showHelp as its callback, so the observer, not
        // this fragment, decides when help opens by itself.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("substitution_selection_screen", { showHelp() }))
        // These listeners are registered in onCreate, not with the view, so results from the
        // picker screens are received when the user navigates back. Each one resolves the lazy
        // view model on its first use.
        setFragmentResultListener("unit_selection_result") { _, bundle ->
            viewModelOf.setUnit(bundle.getString("unit_selection"))
        }
        setFragmentResultListener("substitution_selection_result") { _, bundle ->
            viewModelOf.setProductName(bundle.getString("substitution_selection"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save and help report the item as handled. Every other id, such as the up button, goes to
        // the default handling.
        var result = true
        when (item.itemId) {
            ViewIds.saveId -> viewModelOf.save()
            ViewIds.helpId -> showHelp()
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    private fun setupToolbar() {
        // The casts below assume the host is an AppCompatActivity; any other host throws
        // ClassCastException.
        binding.toolbar.title = getString(StringIds.screenTitle)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        setHasOptionsMenu(true)
    }

    private fun bindListController() {
        // Each callback is bound to the view model here, so this line is the first to resolve
        // viewModelOf if no fragment result has done so yet.
        listController = SubstitutionSelectionController(
                requireContext(),
                viewModelOf::navigateToProductPicker,
                viewModelOf::addTimeSlot,
                viewModelOf::removeTimeSlot,
                viewModelOf::updateAmount,
                viewModelOf::triggerItemSelected,
                viewModelOf::navigateToScheduleEditor
        )
                .also { binding.recyclerView.setController(it) }
                .apply { setData(SubstitutionSelectionViewState(selectedProduct = IntakeEntity(type = IntakeEntityType.SUBSTITUTION))) }
    }

    private fun bindViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for each new view.
        viewModelOf.viewStates.observe(viewLifecycleOwner, ::applyState)
        viewModelOf.itemSelectedEvents.observe(viewLifecycleOwner, ::handleTimeEvent)
        viewModelOf.navigationEvents.observe(viewLifecycleOwner, ::handleNavigationEvent)
    }

    private fun handleTimeEvent(event: Event<ScheduleModel>) {
        // The ?.let skips the dialog whenever getContentIfNotHandled returns null.
        event.getContentIfNotHandled()?.let(::showTimeSelectionDialog)
    }

    private fun handleNavigationEvent(event: Event<NavDirections>) {
        event.getContentIfNotHandled()?.let(::navigateTo)
    }

    private fun navigateTo(directions: NavDirections) {
        hideKeyboardAndNavigate(directions)
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext())
                .apply {
                    titleRes = StringIds.helpTitle
                    bodyRes = StringIds.helpBody
                    imageRes = R.drawable.substitution_info
                    videoCallback = { startUriAction(getString(StringIds.helpVideoUrl)) }
                }
                .show()
    }

    private fun showTimeSelectionDialog(timeSlot: ScheduleModel) {
        // A slot that already has a time opens the picker at that time on today's date; for
        // example, hour 8 and minute 30 open at 08:30. Otherwise the picker starts at the current
        // time.
        val calendar = if (timeSlot.isTimeSelected) {
            Calendar.getInstance().also {
                it.set(Calendar.HOUR_OF_DAY, timeSlot.hour)
                it.set(Calendar.MINUTE, timeSlot.minute)
            }
        } else {
            Calendar.getInstance()
        }

        MaterialDialog(requireContext())
                .timePicker(calendar,
                        show24HoursView = DateFormat.is24HourFormat(requireContext()),
                        timeCallback = { _, date ->
                            viewModelOf.updateTime(timeSlot,
                                    hour = date[Calendar.HOUR_OF_DAY],
                                    minute = date[Calendar.MINUTE])
                        })
                .show()
    }

    private fun applyState(viewState: SubstitutionSelectionViewState) {
        listController.setData(viewState)
    }
}
