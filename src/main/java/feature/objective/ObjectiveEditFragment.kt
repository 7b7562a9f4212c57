/*
 * Edits one objective, chosen by the id and date in the navigation arguments. It shows the
 * objective's title, date, status and weekdays from view model LiveData, and it saves changes back
 * through the view model. onCreateView wires up the toolbar, the observers, the button clicks and
 * the title validation, in that order. On Done, submitForm validates the title, and only a valid
 * title with at least one checked weekday chip reaches onSuccessfulSave. Navigation events from
 * the view model drive all screen changes, including after accomplish, fail and delete.
 */
package feature.objective

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility
import app.ui.chips.ChipDetailBinding
import io.github.anderscheow.validator.Validation
import io.github.anderscheow.validator.Validator
import io.github.anderscheow.validator.constant.Mode
import io.github.anderscheow.validator.rules.common.NotEmptyRule
import library.core.help.FirstEnterHelpBottomSheetObserver
import library.core.help.HelpBottomSheet
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import library.core.util.startUriAction
import library.data.entity.objective.ObjectiveStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class ObjectiveEditFragment : Fragment(), ViewBindingHolder<ChipDetailBinding> by ViewBindingHolderImpl() {
    private val navArgs: ObjectiveEditFragmentArgs by navArgs()
    /**
     * Created lazily on first access, with the objective id and the parsed date passed as Koin
     * parameters.
     */
    private val viewModel: ObjectiveEditViewModel by viewModel {
        // navArgs.objectiveDate must be an ISO local date string such as 2020-03-15, or parsing
        // throws when the view model is created.
        parametersOf(navArgs.objectiveId, LocalDate.parse(navArgs.objectiveDate))
    }

    /**
     * Holds the validations that submitForm runs. onCreateView adds the title rule to it, so its
     * text is the first value the validator reports.
     */
    private val validators = mutableListOf<Validation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is keyed by this string and is given showHelp as its callback; the observer
        // decides when to call it.
        lifecycle.addObserver(FirstEnterHelpBottomSheetObserver("statistics_input_screen") { showHelp() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the items from menu_done remain.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lambda runs with the new binding as its receiver. Observers and listeners are set up
        // only after the binding is registered with this fragment, so that requireBinding works in
        // their callbacks.
        return initBinding(ChipDetailBinding.inflate(layoutInflater), this) {
            setupToolbar(this)
            setupObserver()
            setupListener(this)

            // This is the only registered validation, which is why onValidateSuccess can read the
            // title as values[0].
            validators.add(
                Validation(inputLayout).add(NotEmptyRule(R.string.error_empty_field))
            )
        }
    }

    /**
     * The Disposables returned by subscribe are not stored, so the lint warning about ignored
     * results is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun setupListener(binding: ChipDetailBinding) = binding.run {
        // Checks every weekday chip, Monday through Sunday.
        buttonFour.clicks().subscribe { checkAllWeekdays(this) }
        buttonTwo.clicks().subscribe { onAccomplishClicked() }
        buttonThree.clicks().subscribe { onFailClicked() }
        buttonOne.clicks().subscribe { confirmDelete() }
    }

    private fun checkAllWeekdays(binding: ChipDetailBinding) {
        listOf(
            R.id.mondayChip,
            R.id.tuesdayChip,
            R.id.wednesdayChip,
            R.id.thursdayChip,
            R.id.fridayChip,
            R.id.saturdayChip,
            R.id.sundayChip
        ).forEach {
            // check is called once for each chip id, in the list's order.
            binding.chipGroup.check(it)
        }
    }

    private fun onAccomplishClicked() {
        viewModel.accomplish()
    }

    private fun onFailClicked() {
        viewModel.unaccomplish()
    }

    private fun confirmDelete() {
        // The objective is deleted only from the positive button; cancel just closes the dialog.
        MaterialDialog(requireContext()).show {
            title(R.string.delete_objective_dialog_title)
            message(R.string.delete_objective_dialog_message)
            positiveButton(R.string.yes) { viewModel.deleteObjectiveConfirmed() }
            negativeButton(R.string.cancel)
        }
    }

    private fun setupToolbar(binding: ChipDetailBinding) {
        binding.toolbar.title = getString(R.string.title_objective_edit)

        // The cast throws a ClassCastException if the host activity is not an AppCompatActivity.
        // Despite its name, this variable holds the activity.
        val supportActionBar = (activity as AppCompatActivity)
        supportActionBar.setSupportActionBar(binding.toolbar)
        supportActionBar.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar.supportActionBar?.setDisplayShowHomeEnabled(true)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    private fun setupObserver() {
        // getContentIfNotHandled returns the content only once, so a redelivered event, such as
        // after the view is recreated, does not navigate again.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigationEvent ->
                findNavController().navigate(navigationEvent.navigation)
            }
        }

        viewModel.getObjective()
            .observe(
                viewLifecycleOwner
            ) { objective ->
                requireBinding {
                    inputLayout.editText?.setText(objective.title)
                    setTitle(objective.title)
                    setSubtitle(objective.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)))
                    // The header is expanded only when the status is ACCOMPLISHED; every other
                    // status collapses it.
                    setExpanded(objective.status == ObjectiveStatus.ACCOMPLISHED)
                }
            }

        viewModel.getObjectiveEventDays()
            .observe(
                viewLifecycleOwner
            ) { objectiveEventDays ->
                requireBinding {
                    // Clearing first removes checks left over from the previous emission, so only
                    // the newly emitted days stay checked.
                    chipGroup.clearCheck()
                    // DayOfWeek values run from 1 for Monday to 7 for Sunday, so value - 1 is the
                    // chip's child index, which requires the chips to be ordered Monday first. For
                    // example, WEDNESDAY (3) checks child 2.
                    objectiveEventDays.forEach { day ->
                        (chipGroup[(day.value - 1)] as Chip).isChecked = true
                    }
                }
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                showHelp()
                true
            }
            // submitForm always returns true, so the menu item counts as handled whatever the
            // validation result.
            R.id.action_done -> submitForm()
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showHelp() {
        HelpBottomSheet(requireContext()).apply {
            titleRes = R.string.help_objective_edit_title
            bodyRes = R.string.help_objective_edit
            imageRes = R.drawable.help_objective_edit
            videoCallback = { startUriAction(getString(R.string.objective_help_video_url)) }
        }.show()
    }

    private fun submitForm(): Boolean {
        // Results arrive asynchronously through the listener, not as a return value.
        Validator.with(requireContext())
            .setMode(Mode.SINGLE)
            .setListener(object : Validator.OnValidateListener {

                // The errors are ignored here; the call is made only for its side effect of
                // showing or hiding the weekday label.
                override fun onValidateFailed(errors: List<String>) {
                    // Also refreshes the weekday selection error
                    getSelectedDays()
                }

                override fun onValidateSuccess(values: List<String>) {
                    // Saving needs a valid title and at least one weekday. values[0] is the
                    // inputLayout text because it is the only registered validation.
                    getSelectedDays().takeIf { it.isNotEmpty() }?.let { weekdays ->
                        viewModel.onSuccessfulSave(values[0], weekdays)
                    }
                }
            })
            .validate(*validators.toTypedArray())
        // Returns true to consume the menu click; validation results are delivered through the
        // listener instead.
        return true
    }

    // Shows the selection error text while no weekday is checked
    private fun getSelectedDays(): List<DayOfWeek> {
        // The days come back in the order the ChipGroup reports its checked ids. An id that is not
        // a weekday chip throws in toDayOfWeek.
        val weekdayList = requireBinding().chipGroup.checkedChipIds.map { toDayOfWeek(it) }
        // The label becomes VISIBLE when the list is empty and GONE otherwise.
        requireBinding().labelThree.visibility(View.GONE).accept(weekdayList.isEmpty())

        return weekdayList
    }

    /**
     * This is the inverse of the index mapping in setupObserver: it turns a chip id back into the
     * day it stands for, and any other id throws IllegalArgumentException.
     */
    private fun toDayOfWeek(selectedChipId: Int): DayOfWeek {
        return when (selectedChipId) {
            R.id.mondayChip ->
                DayOfWeek.MONDAY
            R.id.tuesdayChip ->
                DayOfWeek.TUESDAY
            R.id.wednesdayChip ->
                DayOfWeek.WEDNESDAY
            R.id.thursdayChip ->
                DayOfWeek.THURSDAY
            R.id.fridayChip ->
                DayOfWeek.FRIDAY
            R.id.saturdayChip ->
                DayOfWeek.SATURDAY
            R.id.sundayChip ->
                DayOfWeek.SUNDAY
            else -> throw IllegalArgumentException("Unknown id for weekday selection provided: $selectedChipId")
        }
    }
}
